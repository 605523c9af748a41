// Stand-in for PickerView's OnOptionsSelectChangeListener (com.bigkoo.pickerview): told each change of the shown options.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
