// Stand-in for the portal's menu model (see ActionMenuModel).
package com.lanvebex.catjdialog;

public abstract class CATMenuModel
{
}
