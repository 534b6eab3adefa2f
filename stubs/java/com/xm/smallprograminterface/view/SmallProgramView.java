package com.xm.smallprograminterface.view;

import com.xm.smallprograminterface.Log;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the applet client's answer view: the client calls it with the applet's entries, its
 * positioning, or the reason a request failed.
 */
public class SmallProgramView {
    public void addSmallProgram(HashMap<Integer, HashMap<String, String>> programs, ArrayList<Integer> ids, int index) {
    }

    public void onPositioning(String info) {
    }

    public void requestFailed(String error) {
        Log.e("SmallProgram", "request failed: " + error);
    }
}
