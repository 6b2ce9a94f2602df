// Stand-in for the portal's key tree model that knows a key's father.
package com.lanvebex.catjdialog;

public interface CATKeyTreeModelFatherEx
{
  String getFatherKey(String iKey);
}
