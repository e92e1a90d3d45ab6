/*
 * Wraps one int count that is set only by the constructor and read back through getCount.
 */
package unnamed;

public class CountHolder {
   private int count;
    public CountHolder(int count) {
       this.count = count;
    }

    public int getCount() {
        return count;
    }
}
