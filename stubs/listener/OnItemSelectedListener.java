/* Stand-in for the wheel picker's listener.OnItemSelectedListener. */
package listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
