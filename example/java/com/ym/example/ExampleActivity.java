package com.ym.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.ym.sdk.YMSDK;

/**
 * An example game screen: starts the YM SDK in onCreate and prints every result it reports.
 */
public class ExampleActivity extends Activity {
    FrameLayout splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        splashContainer = new FrameLayout(this);
        setContentView(splashContainer);
        // setContentView runs before init so the splash container is already on screen when the
        // SDK starts; the field lets the run reuse it.
        YMSDK.getInstance().init(this, (code, msg) -> System.out.println("onResult " + code + " " + msg));
    }
}
