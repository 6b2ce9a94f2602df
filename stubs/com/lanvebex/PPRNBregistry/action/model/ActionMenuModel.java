// Stand-in for the portal's action menu: lists what the registered action adapters offer for its object,
// and runs an item by its id through the registered action controllers.
package com.lanvebex.PPRNBregistry.action.model;

import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionAdapterContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionControllerContextIF;
import com.lanvebex.PPRNBregistry.action.interfaces.ActionCtrlIF;
import com.lanvebex.PPRNBregistry.action.interfaces.PPRActionContext;
import com.lanvebex.PPRNBregistry.dialog.PPRWidgetDialog;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjdialog.CATDocumentManager;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTree;
import com.lanvebex.catjsystem.CATSession;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Vector;

public class ActionMenuModel extends CATMenuModel
{
  private PPRWidgetDialog  _dialog;
  private PPRActionContext _context;
  private CATSession       _session = null;
  private PortalUID[]      _objects = null;

  public ActionMenuModel(CATTree iTree, PPRWidgetDialog iDialog)
  {
    _dialog  = iDialog;
    _context = new PPRActionContext(iDialog, "PPR");
  }

  public void setObjectUID(CATSession iSession, PortalUID iUID)
  {
    _session = iSession;
    _objects = new PortalUID[] { iUID };
  }

  public void setObjectUID(PortalUID iUID)
  {
    setObjectUID(CATSession.getCurrentSession(), iUID);
  }

  private Vector getRegistered(String iKey) throws ReflectiveOperationException
  {
    Vector      instances = new Vector();
    Enumeration names     = WSRegisterManager.getRegisterManager(_session).getRegistered(iKey);
    while (names.hasMoreElements()) instances.addElement(Class.forName((String) names.nextElement()).getConstructor().newInstance());
    return instances;
  }

  /** The items (ActionRep) offered on the object. */
  public Vector getActionReps() throws ReflectiveOperationException
  {
    Vector reps     = new Vector();
    Vector adapters = getRegistered("ActionAdapters");
    for (int i = 0; i < adapters.size(); i++)
    {
      Collection set = ((ActionAdapterContextIF) adapters.elementAt(i)).getActionsOn(_context, _objects);
      if (set != null) reps.addAll(set);
    }
    return reps;
  }

  public void runAction(String iActionID) throws Exception
  {
    Vector controllers = getRegistered("ActionControllers");
    for (int i = 0; i < controllers.size(); i++)
    {
      ActionCtrlIF ctrl = ((ActionControllerContextIF) controllers.elementAt(i)).getActionController(_context, iActionID, _objects);
      if (ctrl != null && ctrl.getKind() == 2)
      {
        String dialog = (String) WSRegisterManager.getRegisterManager(_session).getRegistered("Dialog." + ctrl.getName()).nextElement();
        CATDocumentManager.getDocumentManager(_dialog).open(_dialog, dialog);
      }
      else if (ctrl != null && ctrl.getKind() == 3)
      {
        Object notification = Class.forName(ctrl.getName()).getConstructor(Object.class, String[].class).newInstance(this, ctrl.getArguments());
        CATHookup.getHookup(_session).sendNotification((CATNotification) notification);
      }
    }
  }
}
