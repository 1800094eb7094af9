/*
 * Loads every top-level, non-abstract class found as a .class file under the app's package
 * directory. It asks the package manager whether each activity and service among them is declared.
 * Missing ones are collected, so a single failure names them all.
 */
package com.melmelix.client;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every activity and service the app compiles is declared in its manifest (Robolectric itself doesn't check). */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void everyCompiledActivityAndServiceIsDeclared() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        Path main = new File(MainActivity.class.getClassLoader().getResource("com/melmelix/client/MainActivity.class").toURI()).toPath();
        // Four getParent calls climb from .../com/melmelix/client/MainActivity.class to the root
        // that the package path is relative to.
        Path classes = main.getParent().getParent().getParent().getParent();
        List<String> undeclared = new ArrayList<>();
        try (Stream<Path> files = Files.walk(classes.resolve("com/melmelix/client"))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = classes.relativize(file).toString();
                // A $ marks nested and anonymous classes, which are skipped along with resources
                // and other files.
                if (!name.endsWith(".class") || name.contains("$")) {
                    continue;
                }
                // initialize is false, so loading a class runs no static initialisers.
                Class<?> type = Class.forName(name.replace('/', '.').replace(".class", ""), false,
                        MainActivity.class.getClassLoader());
                // Abstract classes are never launched, so they need no declaration.
                if (Modifier.isAbstract(type.getModifiers())) {
                    continue;
                }
                ComponentName component = new ComponentName(app, type);
                try {
                    if (Activity.class.isAssignableFrom(type)) {
                        pm.getActivityInfo(component, 0);
                    } else if (Service.class.isAssignableFrom(type)) {
                        pm.getServiceInfo(component, 0);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // getActivityInfo and getServiceInfo throw NameNotFoundException for a
                    // component the manifest lacks; classes that are neither kind are never
                    // checked.
                    undeclared.add(type.getName());
                }
            }
        }
        // Comparing against the list's text makes the failure message show the undeclared names.
        assertEquals("[]", undeclared.toString());
    }
}
