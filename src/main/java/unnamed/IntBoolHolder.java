/*
 * Pairs an int count with a boolean flag, both fixed by the constructor and exposed only through
 * getters.
 */
package unnamed;

public class IntBoolHolder {
    private int count;
    private boolean flag;

    public IntBoolHolder(int count, boolean flag) {
        this.count = count;
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public int getCount() {
        return count;
    }
}
