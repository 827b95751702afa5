package com.jidesoft.grid;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

/** Stand-in for the grid library's CellRendererManager: renderers by cell class and editor context. */
public class CellRendererManager {

    private static final Map<List<Object>, TableCellRenderer> RENDERERS = new HashMap<>();

    public static void registerRenderer(final Class<?> type, final TableCellRenderer renderer, final EditorContext context) {
        RENDERERS.put(List.of(type, context), renderer);
    }

    /** The renderer registered for the class or its nearest superclass in that context, or null. */
    public static TableCellRenderer getRenderer(final Class<?> type, final EditorContext context) {
        for (Class<?> c = type; c != null && context != null; c = c.getSuperclass()) {
            final TableCellRenderer renderer = RENDERERS.get(List.of(c, context));
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }
}
