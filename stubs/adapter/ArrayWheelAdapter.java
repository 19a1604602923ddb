/* Stand-in for the wheel picker's adapter.ArrayWheelAdapter: the wheel's items from a list. */
package adapter;

import java.util.List;

public class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        // Throws when out of range, where the library's adapter returns an empty string.
        return items.get(index);
    }
}
