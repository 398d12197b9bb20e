// Stand-in for Bukkit's org.bukkit.event.HandlerList.
package org.bukkit.event;

public class HandlerList {
}
