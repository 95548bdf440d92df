// Stand-in for the B4X library module b4xcollections: only a field type here.
package com.evrato.pegmaster;

public class b4xcollections {
}
