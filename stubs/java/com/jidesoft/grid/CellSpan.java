package com.jidesoft.grid;

/** Stand-in for the grid library's CellSpan: a block of cells that starts at a row and column. */
public record CellSpan(int row, int column, int rowSpan, int columnSpan) {
}
