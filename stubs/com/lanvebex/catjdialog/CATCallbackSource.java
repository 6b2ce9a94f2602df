// Stand-in for the portal's callback source: sendNotification calls the method registered by name,
// (CATDialog, CATNotification, Object), on each target registered for that notification's class.
package com.lanvebex.catjdialog;

import java.util.Hashtable;
import java.util.Vector;

public class CATCallbackSource
{
  private Hashtable _callbacks = new Hashtable();   // notification class -> Vector of { target, method, data }

  public void addCallback(CATNotification iNotification, Object iTarget, String iMethod, Object iData)
  {
    Vector callbacks = (Vector) _callbacks.get(iNotification.getClass());
    if (callbacks == null)
    {
      callbacks = new Vector();
      _callbacks.put(iNotification.getClass(), callbacks);
    }
    callbacks.addElement(new Object[] { iTarget, iMethod, iData });
  }

  public void sendNotification(CATNotification iNotification)
  {
    Vector callbacks = (Vector) _callbacks.get(iNotification.getClass());
    for (int i = 0; callbacks != null && i < callbacks.size(); i++)
    {
      Object[] callback = (Object[]) callbacks.elementAt(i);
      try
      {
        callback[0].getClass().getMethod((String) callback[1], CATDialog.class, CATNotification.class, Object.class)
                  .invoke(callback[0], null, iNotification, callback[2]);
      }
      catch (ReflectiveOperationException e)
      {
        throw new RuntimeException(e);
      }
    }
  }
}
