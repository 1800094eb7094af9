// Stand-in for the AMap search SDK (not the real SDK): an input tip type, which the app only declares.
package com.amap.api.services.help;

public class Tip {
}
