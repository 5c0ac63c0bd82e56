// Stand-in for the Amazon ads SDK, which no registry here serves.
package com.amazon.device.ads;

public interface Ad {
}
