// Stand-in for Bukkit's Command: the plug-in calls none of its members.
package org.bukkit.command;

public class Command {
}
