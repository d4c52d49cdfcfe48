/*
 * Android activity that inherits all behaviour from Capacitor's BridgeActivity, adding nothing.
 */
package sk.zensavex.udrzba;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
