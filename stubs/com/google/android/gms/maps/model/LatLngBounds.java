// Stand-in for Google Play services (maps SDK): the type that model/a/j.java names; none of its members is called.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
}
