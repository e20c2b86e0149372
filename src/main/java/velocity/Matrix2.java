/*
 * A fixed-size grid of floats stored as an array of MatrixRow objects, one per row; get and set
 * index the row, then hand the column to it.
 */
package velocity;

public final class Matrix2 {
    public final MatrixRow[] rows;

    public Matrix2(final int rowCount, final int columnCount) {
        MatrixRow[] rowArray = new MatrixRow[rowCount];

        for (int iterator = 0; iterator < rowCount; ++iterator) {
            MatrixRow temp = new MatrixRow(columnCount);

            rowArray[iterator] = temp;
        }

        this.rows = rowArray;
    }

    public final float get(final int r, final int c) {
        return this.rows[r].get(c);
    }

    public final void set(final int r, final int c, final float value) {
        this.rows[r].set(c, value);
    }

    /**
     * Returns the stored row object itself, so writes through it change this matrix.
     */
    public final MatrixRow getRow(final int r) {
        return this.rows[r];
    }
}
