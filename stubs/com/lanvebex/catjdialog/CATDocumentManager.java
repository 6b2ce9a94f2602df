// Stand-in for the portal's dialog automaton: opens a dialog as the portal does (creates its controller,
// gives each public widget field a new widget, a CATFrame field the dialog's frame, calls onCreate) and
// holds the stack of a session's open dialogs.
package com.lanvebex.catjdialog;

import com.lanvebex.catjsystem.CATSession;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

public class CATDocumentManager
{
  private static Hashtable _managers = new Hashtable();   // session -> its manager

  private Vector _stack = new Vector();                   // open frames, the top one last

  public static CATDocumentManager getDocumentManager(CATDialog iDlg)
  {
    CATSession         session = iDlg == null ? CATSession.getCurrentSession() : iDlg.getSession();
    CATDocumentManager manager = (CATDocumentManager) _managers.get(session);
    if (manager == null)
    {
      manager = new CATDocumentManager();
      _managers.put(session, manager);
    }
    return manager;
  }

  /** Opens the dialog of the given controller class as a child of iFather and answers its controller. */
  public Object open(CATDialog iFather, String iController) throws Exception
  {
    Object   ctrl  = Class.forName(iController).getConstructor().newInstance();
    CATFrame frame = ctrl instanceof CATFrame ? (CATFrame) ctrl : new CATFrame();
    frame._father     = iFather;
    frame._controller = ctrl;
    Field[] fields = ctrl.getClass().getFields();
    for (int i = 0; i < fields.length; i++)
    {
      Class type = fields[i].getType();
      if (type == CATFrame.class) fields[i].set(ctrl, frame);
      else if (CATDialog.class.isAssignableFrom(type))
        fields[i].set(ctrl, type.getConstructor(CATDialog.class, String.class).newInstance(frame, fields[i].getName()));
    }
    _stack.addElement(frame);
    try
    {
      ctrl.getClass().getMethod("onCreate", CATDialog.class, CATNotification.class, Object.class).invoke(ctrl, frame, null, null);
    }
    catch (NoSuchMethodException e)
    {
      // a dialog without onCreate
    }
    return ctrl;
  }

  public void unstack()
  {
    _stack.removeElementAt(_stack.size() - 1);
  }

  /** The controller of the top dialog. */
  public Object getDocument()
  {
    return _stack.isEmpty() ? null : ((CATFrame) _stack.lastElement())._controller;
  }

  /** The controller of the dialog that holds iDlg. */
  public static Object getDocument(CATDialog iDlg)
  {
    return iDlg instanceof CATFrame ? ((CATFrame) iDlg)._controller : getDocument(iDlg._father);
  }
}
