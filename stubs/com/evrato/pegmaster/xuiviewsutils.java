// Stand-in for the B4X library module xuiviewsutils: only a field type here.
package com.evrato.pegmaster;

public class xuiviewsutils {
}
