package com.obsavik.productmanager.domain.eventbus;

/**
 * Some quick-menu cell changed, so the grid on screen should be reloaded.
 */
public class CellChangedEvent {
}
