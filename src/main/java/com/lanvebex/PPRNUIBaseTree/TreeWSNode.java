/*
 * Represents one portal object in the tree, taking its label from the UID's Nickname parameter and
 * its icon from the object type. Children come either from a tree walker, which stores them
 * through setChildren for getChildren to return, or from getPPRNodeChildren, which queries the
 * engine itself and builds child nodes linked back to this one. The walker is found by climbing
 * parent links to the node that holds it.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBJdialog.UIProperties;
import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.icon.IconsServices;
import com.lanvebex.PPRNBbase.interfaces.GraphNodeIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeNodeIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeWalkerIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.controler.PPREngineControler;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSDatasResultSet;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSMetaData;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSResultSet;
import com.lanvebex.catjsystem.CATSession;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class TreeWSNode implements GraphNodeIF, PPRTreeNodeIF
{

   PortalUID	_uid = null;
   String		_name = null;
   Vector		children = null;
   PPRTreeNodeIF _parent = null;
   String	_icon = null;
   /**
    * Set only by the four-argument constructor; when null, getTreeWalker asks the parent instead.
    */
   PPRTreeWalkerIF _baseTW = null;

   private static UIProperties _icons = null;


   public TreeWSNode( CATSession iSession, PortalUID iElt)
   {
   	  this(iSession, iElt, null);
   }

   public TreeWSNode( CATSession iSession, PortalUID iElt, PPRTreeNodeIF parent, PPRTreeWalkerIF iTreeWalker)
   {
   	  this(iSession, iElt, null);
   	  _baseTW = iTreeWalker;
   }

   public TreeWSNode( CATSession iSession, PortalUID iElt, PPRTreeNodeIF parent)
   {
      _uid = iElt;
      // The icon name is resolved once, from the object type, at construction.
      _icon = IconsServices.getIconName(iSession, _uid.getType());
      
      Hashtable parameters = iElt.extractParameters();
      // The Nickname comes from the parameter that the walkers and SetAsRootController attach to
      // the UID; without it the label is No Nickname.
      _name = (String) parameters.get("Nickname");
      if ( _name == null)
      {
        _name = "No Nickname";
      }   

      _parent = parent;
   }

   public PPRTreeWalkerIF getTreeWalker()
   {
   	  if ( _baseTW != null) return _baseTW;

      // Recurses up the parent chain; a node with neither a walker nor a parent returns null.
      return _parent == null ? null : _parent.getTreeWalker();
   }



   public PPRTreeNodeIF getParent()
   {
      return _parent;
   }

   public PPRTreeNodeIF[] getPPRNodeChildren()
   {
      WSDatasResultSet datasResult = null;
      PPRTreeNodeIF[] tree = null;

      try
      {
         datasResult = PPREngineControler.getPPRWSEngine().expandObject(
         CATSession.getCurrentSession(), _uid, "ALL", null, 1, 1);

         WSResultSet rs = datasResult.getResultSet();
         WSMetaData metadata = datasResult.getMetaData();   
         
         PortalUID pUID;

         int fedid = metadata.getColumnIndex("UID");
         int namecol = metadata.getColumnIndex("Name");    

         // The array is sized by the row count, so when the UID column is missing no row is read
         // and every slot stays null.
         int size     = rs.getRowCount();
         tree = new PPRTreeNodeIF[size];
         
         int i =0;
         if ( fedid != -1) 
         {             
            while ( rs.next())
            {
                    
               pUID = PortalUIDServices.convertToUID(rs.getStringValue( fedid));

                               
               Hashtable parameters = pUID.extractParameters();
               if ( parameters == null || parameters.get("Nickname") == null)
               {
                  String namevalue = null;   
                  if ( namecol != -1)  namevalue =  rs.getStringValue( namecol);
                  else namevalue="None";        
                  pUID.addParameter("Nickname", namevalue);
               }    
               
               // Passing this as the parent lets each child reach the tree walker through
               // getTreeWalker.
               tree[i] = new TreeWSNode(CATSession.getCurrentSession(), pUID, this);
               i++;
            }
         }
         
         return tree;         
      }       
      catch ( CATPPRCtrlError error)
      {
         // An engine control error gives null rather than an empty array.
         return null;
      }      
      
   }

   public void setChildren(Vector iChildren)
   {
      children = iChildren;
   }

   public synchronized Enumeration getChildren()
   {
       return children == null ? new Vector().elements() : children.elements();
   }


   public boolean hasChildren()
   {
      // A node holding a walker reports no children until the walker has stored a child list
      // through setChildren.
      if ( _baseTW != null && children == null) return false;
      
      String type =_uid.getType();
      // Otherwise only the container types DIRECTORY, PROJECT, TREEROOT and DEFAULTTREEROOT report
      // children; the stored list itself is not checked.
      if ( !type.equals("DIRECTORY") 
             && !type.equals("PROJECT") 
             && !type.equals("TREEROOT")
             && !type.equals("DEFAULTTREEROOT") ) 
      {
         return false;
      }
      
      return true;

   }

   public PortalUID getId()
   {
      return _uid;
   }

   public String getType()
   {
      return _uid.getType();
   }

   public String getIcon()
   {
      return _icon;
   }

   public String getLabel()
   {
      return _name;
   }
}
