/*
 * Walks a web-service-backed tree of portal objects and turns each query result row into a
 * TreeWSNode. A caller sets the context, then calls the three-argument getRoot, which builds and
 * registers the root node and expands it one level. Later calls to expand with a context look the
 * parent node up in the shared _nodeList by UID string and attach the new children to it. The
 * two-argument getRoot and expand variants build free-standing nodes that are neither registered
 * nor linked to a parent.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBbase.exception.CATPPRCtrlError;
import com.lanvebex.PPRNBbase.interfaces.GraphNodeIF;
import com.lanvebex.PPRNBbase.interfaces.GraphWalkerIF;
import com.lanvebex.PPRNBbase.interfaces.PPRRootContextIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeWalkerIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBbase.uid.PortalUIDServices;
import com.lanvebex.PPRNBregistry.controler.PPREngineControler;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSDatasResultSet;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSMetaData;
import com.lanvebex.PPRNBregistry.controler.interfaces.type.WSResultSet;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATTrace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PPRWSTreeWalker implements PPRTreeWalkerIF, GraphWalkerIF
{

   static CATTrace _trace = CATTrace.getTrace("PPRWSTreeWalker"); 

   /**
    * Maps each registered node's full UID string, parameters included, to its TreeWSNode. expand
    * looks parents up here, so a node must be registered before expanding it can attach children.
    */
   protected Hashtable _nodeList = new Hashtable();
   protected PPRRootContextIF _context = null;
   protected GraphNodeIF _root = null;

   protected PortalUID _rootID = null;



   public PPRWSTreeWalker()
   {
      super();
   }

   public void setContext(PPRRootContextIF iContext)
   {
       _context = iContext;
   }

   public PPRRootContextIF getContext()
   {
       return _context;
   }


   // ========================================================================
   // Public Methods
   // ========================================================================


   public Enumeration getRoot( CATSession iSession, PortalUID iRoot, PortalUID iParent)
   {
      _rootID = iRoot;

      Vector list = new Vector();
      // The root is the only node here given this walker directly; its children reach the walker
      // through TreeWSNode.getTreeWalker by following parent links.
      _root = new TreeWSNode( iSession, iRoot, null, this);
      _nodeList.put(iRoot.toString(), _root);
      // Runs after the put above so that expand finds _root in _nodeList and calls setChildren on
      // it; the enumeration expand returns is discarded.
      expand(iSession, _context, iRoot, 1);
      list.addElement(_root);
      return list.elements();
   }

   public GraphNodeIF getRoot( CATSession iSession, PortalUID iRoot)
   {

      _trace.println("PPRWS TREE WALKER getRoot on "+iRoot.toString());

      Vector roots = new Vector();
      
      try
      {
        _trace.println(">>>>>>>>NavigatorModel direct call to WS");

        // Asks the engine for the properties of iRoot under the _TREEMASK mask; each result row
        // becomes one candidate root.
        WSDatasResultSet datasResult = PPREngineControler.getPPRWSEngine().getObjectProperties(
            iSession, iRoot, "_TREEMASK");

        WSResultSet rs = datasResult.getResultSet();
        WSMetaData metadata = datasResult.getMetaData();

         
        PortalUID pUID;

        
        int fedid  ;
        int namecol;
        
        while ( rs.next())
        {
           
           // A missing column gives index -1, and the row then yields the literal identifier None.
           fedid = metadata.getColumnIndex("UID");
           _trace.println("\n\n>>>>>>>>NavigatorModel Federation UID="+fedid);
           String fedvalue = null;
           if ( fedid != -1)  fedvalue =  rs.getStringValue( fedid);
           else fedvalue="None";
           _trace.println("\n\n>>>>>>>> identifier = " + fedvalue);
           pUID = PortalUID.getPortalUID(fedvalue);
           
           namecol = metadata.getColumnIndex("Name");
           _trace.println("\n\n>>>>>>>>NavigatorModel Federation Name="+namecol);
           String namevalue = null;
           if ( namecol != -1)  namevalue =  rs.getStringValue( namecol);
           else namevalue="None";
           
           // The Name column value is stored as the Nickname parameter, which the TreeWSNode
           // constructor reads as its label.
           pUID.addParameter("Nickname", namevalue);
           _trace.println("\n\n>>>>>>>>NavigatorModel Nicknameame="+namevalue);

           roots.addElement(new TreeWSNode(iSession, pUID, null));
        }
      }
      catch ( Exception e) 
      {
         // Failures are only logged; rows already turned into nodes stay in roots.
         System.err.println("getRoot error ["+e.getMessage()+"]");
      }
      
     // Only the first row's node is returned; with no rows, or a failure before the first row, the
     // result is null.
     return roots.isEmpty() ? null : ((GraphNodeIF) roots.elementAt(0));

   }	// getRoot
   

   /**
    * Both expandCount variants report zero without querying.
    */
   public int expandCount(CATSession iSession, PPRRootContextIF context, PortalUID iNode, int iLevel)
   {
      return 0;
   }

   public int expandCount(CATSession iSession, PortalUID iNode, int iLevel)
   {
      return 0;
   }
   
   public Enumeration expand( CATSession iSession, PPRRootContextIF context, PortalUID iNode, int iLevel)
   {

      _trace.println("PPRWS TREE WALKER EXPAND on "+iNode.toString());

	  WSDatasResultSet datasResult = null;

      try
      {
    	  
         // Fetches one level of children using the current session, while iSession is only handed
         // to the new nodes.
         datasResult = PPREngineControler.getPPRWSEngine().expandObject(
         CATSession.getCurrentSession(), iNode, "ALL", null, 1, 1);


        WSResultSet rs = datasResult.getResultSet();
        WSMetaData metadata = datasResult.getMetaData();

         
		PortalUID pUID;

	    int fedid = metadata.getColumnIndex("UID");
	    int namecol = metadata.getColumnIndex("Name");    
		
	    System.out.println(">>>>>>>>TreeWSNode Federation UID="+fedid);

		Hashtable children = new Hashtable();
		Vector nodes = new Vector();
		// Null when iNode was never registered; the children are then still built and registered,
		// but attached to no parent.
		TreeWSNode parent = (TreeWSNode) _nodeList.get(iNode.toString());
		
	    // Without a UID column no rows are read, so the result is empty and the parent gets an
	    // empty list.
	    if ( fedid != -1) 
	    {	    
	    	while ( rs.next())
	    	{
	    		
	    		pUID = PortalUIDServices.convertToUID(rs.getStringValue( fedid));
	 
	    		
				Hashtable parameters = pUID.extractParameters();
			    // A Nickname already carried in the UID string wins over the Name column; only
			    // when it is absent is the column value, or None, added.
			    if ( parameters == null || parameters.get("Nickname") == null)
			    {
			       String namevalue = null;			    	
		    	   if ( namecol != -1)  namevalue =  rs.getStringValue( namecol);
		    	   else namevalue="None";		    	   
		    	   pUID.addParameter("Nickname", namevalue);
			    }	 
			   
			   
			   TreeWSNode child = new TreeWSNode(iSession, pUID, parent);
			   // Keyed by the UID without parameters, so two rows naming the same object leave
			   // only the last node here, while nodes and _nodeList keep one entry per row. The
			   // Hashtable gives the returned enumeration no fixed order.
			   children.put(pUID.toStringWithoutParameters(), child);  
			   nodes.addElement(child);
			   // Registered under the full string so that a later expand of this child finds it as
			   // the parent.
			   _nodeList.put(pUID.toString(), child);
			    	    		
	    	}	 // while 	
	    
	    }


		 // Replaces any earlier child list rather than appending to it.
		 if (parent != null) parent.setChildren(nodes);
		 return children.elements();
      }
      catch (CATPPRCtrlError e)
      {
         // An engine control error yields null rather than an empty enumeration.
         return null;
      }
   }


   public GraphNodeIF[] expand( CATSession iSession, PortalUID iNode, int iLevel)
   {
      

      _trace.println("PPRWS TREE WALKER EXPAND on "+iNode.toString());

      WSDatasResultSet datasResult = null;

      try
      {
    	  
         datasResult = PPREngineControler.getPPRWSEngine().expandObject(
         CATSession.getCurrentSession(), iNode, "ALL", null, 1, 1);


         WSResultSet rs = datasResult.getResultSet();
         WSMetaData metadata = datasResult.getMetaData();
         
	 
		 PortalUID pUID;

		 int fedid = metadata.getColumnIndex("UID");
		 int namecol = metadata.getColumnIndex("Name"); 
		 
		 System.out.println(">>>>>>>>TreeWSNode Federation UID="+fedid);

		 Vector children = new Vector();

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
							  			   
				// These nodes get neither a parent nor a walker, so their getTreeWalker returns
				// null.
				children.addElement(new TreeWSNode(iSession, pUID, null));  
			    	    		
		 	}	 // while 	
		    
	     }


	     GraphNodeIF [] childNodes = new GraphNodeIF [children.size()];
	     children.copyInto(childNodes);
	     return childNodes;
	 }
	      
	
	 catch (CATPPRCtrlError e)
	 {
	      return null;
	 }
   


   }


} // end of class PPRWSTreeWalker
