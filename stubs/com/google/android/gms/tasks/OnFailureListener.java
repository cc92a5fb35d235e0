// Stand-in for the Play-services Task API.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
