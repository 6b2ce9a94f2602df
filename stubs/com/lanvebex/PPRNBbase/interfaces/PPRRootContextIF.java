// Stand-in for the portal's browser context.
package com.lanvebex.PPRNBbase.interfaces;

public interface PPRRootContextIF
{
}
