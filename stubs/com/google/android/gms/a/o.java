// Stand-in for Google Play services: the remote object type that maps/model/a/j.java names; none of its members is called.
package com.google.android.gms.a;

import android.os.IInterface;

public interface o extends IInterface {
}
