// Stand-in for RongCloud IM (not the real SDK): a discussion group (the stand-in keeps none).
package io.rong.imlib.model;

public class Discussion {

    private final String name;

    public Discussion(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
