/*
 * A MutableLiveData subclass adding nothing but a public no-argument constructor.
 */
package com.xm.wifi.live;

import androidx.lifecycle.MutableLiveData;

/** A LiveData the view models post to and the views observe. */
public class LiveDecoration<T> extends MutableLiveData<T> {

    public LiveDecoration() {
    }
}
