/*
 * Acts as both the top node of a tree and the walker that expands it. expand reads the root names
 * from the "RootList" UI property and parses each one as a PortalUID. It then resolves the tree
 * walker class of that root's adapter through the register manager and instantiates it by
 * reflection to obtain the root's node. Nodes already built are kept between calls by key, while
 * the child list and node map are rebuilt each time, so roots dropped from the properties
 * disappear. getChildren and expandCount report the result of the last expand.
 */
package com.lanvebex.PPRNUIBaseTree;

import com.lanvebex.PPRNBJdialog.BaseTreeUIProperties;
import com.lanvebex.PPRNBJdialog.UIProperties;
import com.lanvebex.PPRNBbase.interfaces.PPRRootContextIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeNodeIF;
import com.lanvebex.PPRNBbase.interfaces.PPRTreeWalkerIF;
import com.lanvebex.PPRNBbase.uid.PortalUID;
import com.lanvebex.PPRNBregistry.services.register.WSRegisterManager;
import com.lanvebex.catjsystem.CATSession;
import com.lanvebex.catjsystem.CATTrace;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class BaseRootTreeWalker implements PPRTreeNodeIF, PPRTreeWalkerIF
{
    // Tracer data 
    // 
    private static CATTrace	    trace		= CATTrace.getTrace("PPRtreeRoot");  

    
	  /**
	   * Fixed icon and label for this top node, returned by getIcon and getLabel.
	   */
	  String _icon  = "Tree/I_PPRTree_Computer";
	  String _label = "root";


  /** 
   * Root nodes by key
   **/
  protected Hashtable				        _nodeList;
    
  /** 
   * node list 
   **/
  protected Vector				          _children;

    
  /** 
   * Root ID
   **/
  private PortalUID				_id = null;
 

    
  public BaseRootTreeWalker(CATSession iSession)
    {
	_nodeList = new Hashtable() ;
	_children = new Vector() ;

        // Every part of the top node's UID is the literal "Root"; this UID is passed as the parent
        // to each root walker's getRoot.
        _id = PortalUID.getPortalUID("Root", // adapter
                                     "Root", // source
                                     "Root", // route
                                     "Root"  // type
             );


    }



    /**
     * set browser context
     **/
    public void setContext(PPRRootContextIF contex)
    {
    	// not used 
    }

    /**
     * get context 
     * if none, then null.
     **/
    public PPRRootContextIF getContext()
    {
    	return null;
    }

    /**
     * get root containers
     **/
    
    public 	Enumeration		getRoot(CATSession		iSession,
							   PortalUID 	iRoot,
							                     PortalUID		iParent)
    {
	Vector	rootUID				= new Vector();

	rootUID.addElement(this) ;

	return rootUID.elements() ;
    }

    
    /**
     * Counts the children from the last expand without re-reading the properties, so expand must
     * run first for a non-zero result.
     */
    public int expandCount(CATSession	      iSession,
						PPRRootContextIF 		iContext,
						PortalUID		                iRoot,
						int 				iMaxDepth)
   {
     	return _children.size() ;
   }

       
    /**
     * Always returns null; callers read the roots afterwards through getChildren.
     */
    public Enumeration				expand(CATSession	      iSession,
						PPRRootContextIF 		iContext,
						PortalUID		                iRoot,
						int 				iMaxDepth)
	{	 
        
        //------------------------------------------------------------
        //   Get all roots declared in the properties
        //------------------------------------------------------------
   
        UIProperties dlgInfo = BaseTreeUIProperties.updateBaseTreeUIProperties();

        Enumeration nameList = dlgInfo.getPropNameList("RootList", true);
	        
        // Cache for this call only: each adapter's walker class name is looked up in the register
        // manager once, even when several roots share that adapter.
        Hashtable  treeWalkerClassNames = new Hashtable();
        Vector newChildren = new Vector();
        Hashtable newNodeList = new Hashtable();

        trace.println("nameList="+nameList+" hasMoreElements="+nameList.hasMoreElements() );

        while(nameList.hasMoreElements())
        {
		    String	    curKey				= (String)nameList.nextElement() ;
                    

            PortalUID rootId = PortalUID.getPortalUID(curKey);

            trace.println("curKey="+curKey+" rootId="+rootId);
     
            // Names that do not parse as a UID are skipped.
            if( rootId == null) continue;
            
            trace.println("curKey="+curKey+" rootId="+rootId);

            String rootAdapter = rootId.getAdapter();
            String treeWalkerClassName = null;

            if (rootAdapter != null)
            {
                treeWalkerClassName = (String)treeWalkerClassNames.get(rootAdapter);
                if (treeWalkerClassName == null)
                {  // not yet discovered 
                  WSRegisterManager adapterMgr = WSRegisterManager.getRegisterManager(iSession);
                  treeWalkerClassName = adapterMgr.getTreeWalkerForAdapter(iSession, rootAdapter);
                  treeWalkerClassNames.put(rootAdapter, treeWalkerClassName);
                }
                   
            }
            trace.println("treeWalkerClassName="+treeWalkerClassName);
            
              // Known keys reuse their existing node, and new keys get a freshly instantiated
              // walker. A new key is left out of the children if its adapter is null, if the
              // adapter has no walker class, or if that class fails to load.
              if (_nodeList.containsKey(curKey) == false)
              {

          		      if( treeWalkerClassName != null )
          		      {
                  		try
                  		{
                  		    trace.println("Class.forName("+treeWalkerClassName+")");
                                      PPRTreeWalkerIF treeWalkerNewInstance = (PPRTreeWalkerIF)Class.forName(treeWalkerClassName).newInstance();
                                      Enumeration en = treeWalkerNewInstance.getRoot(iSession, rootId, getId());
                                      // Only the first root returned by the walker is kept for
                                      // this key.
                                      PPRTreeNodeIF treeNode = (PPRTreeNodeIF)en.nextElement();

                                      trace.println("getROOT DU "+treeWalkerClassName+" PUT DE "+ curKey +" avec "+treeNode);
                  			newNodeList.put(curKey, treeNode);
                  			newChildren.addElement(treeNode);
                    
                    		}
                    		catch (ClassNotFoundException rootErr1)
                    		{
                       			   trace.printStackTrace(rootErr1);
                    		}
                    		catch (InstantiationException rootErr2)
                    		{
                       			   trace.printStackTrace(rootErr2);
                    		}
                    		catch (IllegalAccessException rootErr3)
                    		{
                       			   trace.printStackTrace(rootErr3);
                    		}
          		      }	
        
              }
              else
              {
                Object node = _nodeList.get(curKey);
                newChildren.addElement(node);
               	newNodeList.put(curKey, node);
              }
        }
	   
            // Swapping both collections together drops every key absent from this reading of
            // RootList.
            _children = newChildren;
            _nodeList = newNodeList;

	    return null ;
	}

	/* 
	   Node stuff 
	*/
	public PPRTreeWalkerIF getTreeWalker()
	{
		return this;
	}
    
 	public PPRTreeNodeIF	getParent()
	{
		return null;
	}

	public Enumeration	getChildren()
	{
		return _children.elements() ;
	}

	/**
	 * Reports children without checking, so the tree always offers to expand this node.
	 */
	public boolean	hasChildren( )
	{
		return true ;
		
	}

      	public PortalUID                getId()
	{
		return _id ;
	}

    /**
     * return object type 
     */
	public String getType()
	{
		return _id.getType();
	}

   /**
		 * return object icon 
		 */
	public String getIcon()
	{
		return _icon;
	}
	
	public String getLabel()
	{
		return _label;
	}


}
