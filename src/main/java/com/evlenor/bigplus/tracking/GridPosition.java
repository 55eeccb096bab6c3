package com.evlenor.bigplus.tracking;

/**
 * Row and column are stored as given; no range check is made, so negative indices pass through.
 */
public class GridPosition {

    private int rowIndex;

    private int columnIndex;

    public GridPosition(int rowIndex, int columnIndex){
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public int getColumnIndex() {
        return columnIndex;
    }
}
