/*
 * Holds one public int that callers can change in place.
 */
package unnamed;

public class MutableInt {

	public int value;

	public void setValue(int value) {
		this.value = value;
	}
}
