/*
 * Shows a tree whose nodes are filled lazily, each through its own tree walker. It records in a
 * table, keyed by node id string, every node instance that has already been expanded. getChildren
 * expands an instance the first time it is asked for and registers it. The root is re-expanded on
 * every call, and root children that disappear are dropped from the table. onHookup, registered by
 * the session constructor, re-expands or refreshes every recorded instance of the ids in a tree
 * notification, and hasChildren uses the table to tell whether an expanded instance really has
 * children.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBJdialog.PPRTreeNotification;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeNodeIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeWalkerIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.action.model.ActionMenuModel;
import com.lanvebex.catjdialog.CATDialog;
import com.lanvebex.catjdialog.CATHookup;
import com.lanvebex.catjdialog.CATMenuModel;
import com.lanvebex.catjdialog.CATNotification;
import com.lanvebex.catjdialog.CATTreeModel;
import com.lanvebex.catjdialog.CATTreeModelBase;
import com.lanvebex.catjdialog.CATTreeModelCtxMenuEx;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.catjsymonitor.CATIMonitor;
import com.lanvebex.catjsystem.catjsymonitor.CATMonitorManager;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PPRBaseTreeModel extends CATTreeModelBase implements CATTreeModel, CATTreeModelCtxMenuEx {
  
  private static final String COMPONENT_NAME = "PPRBaseTreeModel";
   
  /**
   * Shared context menu model; setContextualMenuModel must be called before getContextualMenu is
   * asked about a node that has an id, because that method uses it directly.
   */
  ActionMenuModel      _menuModel = null;
  /**
   * Maps a node id string to a Vector of the expanded node instances carrying that id; one id can
   * map to several instances in the tree.
   */
  Hashtable            _expandedNodeTable = new Hashtable();
  CATSession           _session = null;
  private PPRTreeNodeIF _root = null;
  private static CATIMonitor _trace =CATMonitorManager.get(COMPONENT_NAME);
  
  
  public void setSession(CATSession session) {
    _session = session;
  }

  public PPRBaseTreeModel(CATSession iSession) {
    super();
    _session = iSession;
    // Only this constructor builds a root; the no-argument constructor leaves _root null.
    _root = new BaseRootTreeWalker(iSession);
    
    CATHookup hookup = CATHookup.getHookup(iSession);
    // Routes PPRTreeNotification events from the session hookup to onHookup, so tree updates reach
    // this model.
    hookup.addCallback(new PPRTreeNotification(), this, "onHookup", null); 
  }
  
  public PPRBaseTreeModel() {
    super();
  }
  
  public void onHookup(CATDialog iDialog, CATNotification iNotification, Object iData) {
    PPRTreeNotification clientNotif = (PPRTreeNotification) iNotification;
    int action = clientNotif.getAction();
    PortalUID [] nodeIds = clientNotif.getNodeIds();
    switch (action) {
    case 1:
      // re-expand every expanded instance of the updated nodes
      for (int i=0;i < nodeIds.length; i++) {
        String portalId = nodeIds[i].toString();
        Vector vector = (Vector)_expandedNodeTable.get(portalId);
        if (vector != null) {
          Enumeration e = vector.elements();
          while (e.hasMoreElements()) {
            PPRTreeNodeIF tn =  (PPRTreeNodeIF) e.nextElement();
            // Descendants are dropped from the table first, so that child instances replaced by
            // the new expand are not later treated as already expanded.
            removeAllChildrenFromNodeList(tn);
            PPRTreeWalkerIF tw = tn.getTreeWalker();
            tw.expand(_session,tw.getContext(),tn.getId(), 1);
          }
        }
     }
      // Called once, after every id in the notification has been processed.
      refreshContent();
      break;
    case 2:
      // refresh every expanded instance of the given nodes
      for (int i=0;i < nodeIds.length; i++) {
        String portalId = nodeIds[i].toString();
        Vector vector = (Vector)_expandedNodeTable.get(portalId);
        if (vector != null) {
          Enumeration e = vector.elements();
          while (e.hasMoreElements()) {
            PPRTreeNodeIF tn =  (PPRTreeNodeIF) e.nextElement();
            // Refreshes the displayed node without expanding it again or touching the table.
            refreshNode(tn);
         }
        }
     }
     break;
    default: 
      break;
    }
  }
  /**
   * Matches the exact instance by identity, clears its descendants, removes it from its id's
   * Vector and stops at the first match.
   */
  private void removeNodeFromNodeList(PPRTreeNodeIF iNode) {
    String portalId = iNode.getId().toString();
    Vector vector = (Vector)_expandedNodeTable.get(portalId);
    if (vector != null) {
      Enumeration e = vector.elements();
      while (e.hasMoreElements()) {
        PPRTreeNodeIF tn =  (PPRTreeNodeIF) e.nextElement();
        if (tn == iNode) {
          removeAllChildrenFromNodeList(iNode);
          vector.removeElement(tn);
           return;
        }
      }
    }
  }
  
  /**
   * Works depth first, so grandchildren are cleared before each child; a Vector left empty is
   * removed so the id no longer has a key. The node passed in keeps its own entry.
   */
  private void removeAllChildrenFromNodeList(PPRTreeNodeIF iNode) {
    if (iNode.hasChildren()) {
      Enumeration enumer = iNode.getChildren();
      while (enumer.hasMoreElements()) {
        PPRTreeNodeIF child = (PPRTreeNodeIF) enumer.nextElement();
        removeAllChildrenFromNodeList(child);
        String portalId = child.getId().toString();
        Vector vector = (Vector)_expandedNodeTable.get(portalId);
        if (vector != null) {
          if (vector.contains(child))
            vector.removeElement(child);
          if (vector.isEmpty()) 
            _expandedNodeTable.remove(portalId);
        }
      }
    }
  }
  
  
  public Enumeration getChildren(Object iNode) { 
   
    PPRTreeNodeIF tn =  (PPRTreeNodeIF) iNode;
   
    // Children are captured before the root is expanded (null context and id, level 0). The new
    // children are copied into a Vector so the returned enumeration is a snapshot.
    if (iNode == _root) {
      Enumeration enumer = _root.getChildren();
      _root.getTreeWalker().expand(_session,null,null,0);
      Enumeration en = _root.getChildren();
      Vector vect = new Vector();
      while (en.hasMoreElements()) 
        vect.addElement(en.nextElement());
        
      en = vect.elements();
      // forget the old root children that are gone after the new expand
      while (enumer.hasMoreElements()) {
        Object child = enumer.nextElement();
        if (!vect.contains(child)) 
           removeNodeFromNodeList((PPRTreeNodeIF)child);
      }
      return en;
    }
    PortalUID portalUID = tn.getId();
    _trace.traceText("getChildren() on nodeId="+portalUID.toString());
    String nodeId = portalUID.toString();
    Vector vector = (Vector)_expandedNodeTable.get(nodeId);
    // The Vector for an id is created on first request and kept even if it stays empty.
    if (vector == null) {
      vector = new Vector();
      _expandedNodeTable.put(nodeId, vector);
    }
    // Expands only the first time this instance is asked; later calls return the children already
    // built. Vector.contains compares with equals.
    if (!vector.contains(iNode)) {
       PPRTreeWalkerIF tw = tn.getTreeWalker();
       tw.expand(_session,tw.getContext(),portalUID, 1);
        vector.addElement(iNode);
    }
    _trace.traceText("node.getChildren()="+tn.getChildren());
    return tn.getChildren(); 
  }



  public Object getFather(Object iNode) { 
    _trace.traceText("getFather() iNode="+iNode);
    if (iNode == null) return null;
    PPRTreeNodeIF tn =  (PPRTreeNodeIF) iNode;
    if (tn.getParent() != null) {
      _trace.traceText("node.getParent()="+tn.getParent() + " ID="+tn.getParent().getId());
      return tn.getParent();
    }
    // Any node without a parent is reported as a child of the root.
    return _root;              
  }



  public String getIcon(Object iNode) {
    if (iNode == null) return "";
    PPRTreeNodeIF tn =  (PPRTreeNodeIF) iNode;
    return tn.getIcon();
  }



  public String getLabel(Object iNode) {
    if (iNode == null) return "";
    PPRTreeNodeIF tn =  (PPRTreeNodeIF) iNode;
    return tn.getLabel();
  }



  public Object getRoot() {
    return _root;
  }
  
  private boolean isExpandedInstance(PPRTreeNodeIF iNode) {
    String nodeId = iNode.getId().toString();
    Vector vector = (Vector)_expandedNodeTable.get(nodeId);
    if (vector == null) return false;
    if (vector.contains(iNode)) return true;
    return false;
  }
  
public boolean hasChildren(Object iNode) {
  if (iNode == null) return false;
  PPRTreeNodeIF tn =  (PPRTreeNodeIF) iNode;
  // An instance that is not yet expanded is trusted on tn.hasChildren. Once expanded, it also
  // needs a real child: a node claiming children whose expand yielded none returns false.
  return     tn.hasChildren() 
          && (!isExpandedInstance(tn) || tn.getChildren().hasMoreElements());
}

public CATMenuModel getContextualMenu(Object iNode) {
  if (iNode == null || ((PPRTreeNodeIF)iNode).getId() == null) return null;
  _trace.traceText("getContextualMenu on "+ ((PPRTreeNodeIF)iNode).getId().toString());
  // Each call retargets the single shared model, so it reflects the last node asked about.
  _menuModel.setObjectUID(((PPRTreeNodeIF)iNode).getId());
  return _menuModel;
}

public void setContextualMenuModel(ActionMenuModel model) {
  _menuModel = model;
}

}
