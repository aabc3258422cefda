/*
 * Pairs an int index with a label; toString yields the label, so displays show text while code
 * reads the index.
 */
package activation;

public class IndexedLabel {
    private int index;
    private String label;
    
    public IndexedLabel(int index, String label) {
        this.index = index;
        this.label = label;
    }
    
    public final int getIndex() {
        return index;
    }
    
     @Override public final String toString() {
        return label;
    }
}
