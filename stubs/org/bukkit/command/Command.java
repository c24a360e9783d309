// Stand-in for the Bukkit API's Command: a command that the server knows.
package org.bukkit.command;

public abstract class Command {
}
