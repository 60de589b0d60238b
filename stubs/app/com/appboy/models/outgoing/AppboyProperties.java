// Stand-in for Braze (com.appboy, not served): event properties.
package com.appboy.models.outgoing;

public class AppboyProperties {
}
