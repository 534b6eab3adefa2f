package com.xm.smallprograminterface;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xm.smallprograminterface.view.SmallProgramView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the applet server client: instead of asking the server, it reads the applet's
 * entries from smallprogram/<appletId>.txt through the thread's context class loader. Each line is
 * one entry "key=value&key=value", numbered from 1; a line "positioning=X" is the positioning. An
 * unknown applet id fails with "缺少对应ID". Answers are posted to the main looper.
 */
public class SmallProgramMain {
    private static final SmallProgramMain instance = new SmallProgramMain();

    public static SmallProgramMain getInstance() {
        return instance;
    }

    public void init(Activity activity, String appletId, boolean isDebug, SmallProgramView view) {
        Handler handler = new Handler(Looper.getMainLooper());
        InputStream in = Thread.currentThread().getContextClassLoader()
                .getResourceAsStream("smallprogram/" + appletId + ".txt");
        if (in == null) {
            handler.post(() -> view.requestFailed("缺少对应ID: " + appletId));
            return;
        }
        HashMap<Integer, HashMap<String, String>> programs = new HashMap<>();
        ArrayList<Integer> ids = new ArrayList<>();
        String positioning = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                line = line.trim();
                if (line.startsWith("positioning=")) {
                    positioning = line.substring("positioning=".length());
                } else if (!line.isEmpty()) {
                    HashMap<String, String> entry = new HashMap<>();
                    for (String pair : line.split("&")) {
                        int eq = pair.indexOf('=');
                        entry.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                    ids.add(ids.size() + 1);
                    programs.put(ids.size(), entry);
                }
            }
        } catch (IOException e) {
            handler.post(() -> view.requestFailed(e.getMessage()));
            return;
        }
        String info = positioning;
        handler.post(() -> {
            if (info != null) {
                view.onPositioning(info);
            }
            view.addSmallProgram(programs, ids, 0);
        });
    }
}
