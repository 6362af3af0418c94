package e.u;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/** Obfuscated-name stand-in for androidx MutableLiveData. */
public class t<T> extends MutableLiveData<T> {

    public void q(T value) {
        postValue(value);
    }

    public void j(o owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
