// Stand-in for the Bukkit API, with only the members called here.
package org.bukkit.command;

public abstract class Command {
}
