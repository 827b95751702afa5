package com.jidesoft.grid;

/** Stand-in for the grid library's EditorContext: a named context that renderers are registered under. */
public record EditorContext(String name) {
}
