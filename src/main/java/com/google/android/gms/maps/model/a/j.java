package com.google.android.gms.maps.model.a;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

// Remote interface of a map overlay.
public interface j extends IInterface {
    // Whether the overlay is clickable.
    public abstract boolean l()
            throws RemoteException;

    // Hash code of the remote overlay.
    public abstract int k()
            throws RemoteException;

    // Height of the overlay.
    public abstract float e()
            throws RemoteException;

    // Shows or hides the overlay.
    public abstract void a(boolean visible)
            throws RemoteException;

    // Bounds of the overlay.
    public abstract LatLngBounds f()
            throws RemoteException;

    // Sets the overlay image.
    public abstract void a(com.google.android.gms.a.o image)
            throws RemoteException;

    // Id of the overlay.
    public abstract String b()
            throws RemoteException;

    // Sets the transparency.
    public abstract void d(float transparency)
            throws RemoteException;

    // Sets the bearing.
    public abstract void b(float bearing)
            throws RemoteException;

    // Whether the overlay is visible.
    public abstract boolean i()
            throws RemoteException;

    // Removes the overlay.
    public abstract void a()
            throws RemoteException;

    // Sets the position.
    public abstract void a(LatLng position)
            throws RemoteException;

    // Whether the given overlay is the same remote overlay.
    public abstract boolean a(j other)
            throws RemoteException;

    // Sets the z-index.
    public abstract void c(float zIndex)
            throws RemoteException;

    // Sets whether the overlay is clickable.
    public abstract void b(boolean clickable)
            throws RemoteException;

    // Sets the width.
    public abstract void a(float width)
            throws RemoteException;

    // Sets width and height.
    public abstract void a(float width, float height)
            throws RemoteException;

    // Sets the position from the given bounds.
    public abstract void a(LatLngBounds bounds)
            throws RemoteException;

    // Bearing of the overlay.
    public abstract float g()
            throws RemoteException;

    // Width of the overlay.
    public abstract float d()
            throws RemoteException;

    // Transparency of the overlay.
    public abstract float j()
            throws RemoteException;

    // Z-index of the overlay.
    public abstract float h()
            throws RemoteException;

    // Position of the overlay.
    public abstract LatLng c()
            throws RemoteException;
}
