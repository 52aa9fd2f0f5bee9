package se.elnolia.cello.equipment;

import java.util.StringTokenizer;

import se.elnolia.cello.equipment.suaccess.SubrackProdTypeMoFactorySU_Access;
import se.elnolia.cello.equipment.suaccess.SubrackProdTypeMoSU_Access;
import se.elnolia.cello.mao.AttrValueNotUniqueException;
import se.elnolia.cello.mao.UpgradeTrace;
import se.elnolia.cello.moframework.AttrList;
import se.elnolia.cello.moframework.ManagedObject;
import se.elnolia.cello.moframework.MoAccessException;
import se.elnolia.cello.moframework.MoData;
import se.elnolia.cello.moframework.MoFactory;
import se.elnolia.cello.moframework.MoFactoryMgr;
import se.elnolia.cello.moframework.MoIterator;
import se.elnolia.cello.moframework.MoNameAlreadyTakenException;
import se.elnolia.cello.moframework.MoRepository;
import se.elnolia.cello.support.debug.MessageLog;
import se.elnolia.cello.transaction.Coordinator;
import se.elnolia.cello.util.library.Lib;

/**
 * Factory class for managed objects of type SubrackProdType.
 */
public class SubrackProdTypeMoFactory implements MoFactory, SubrackProdTypeMoFactorySU_Access {

    /**
     * Lazily created singleton; the synchronized accessor below is the only place that assigns it,
     * so every caller shares one factory.
     */
    private static SubrackProdTypeMoFactory 	instance 			= null;
    public static final String							WILDCARD				= "*";
    
    /**
     * Synchronized so that two threads racing on the first call cannot each construct and register
     * a separate factory.
     */
    public static synchronized SubrackProdTypeMoFactory instance() {
        if (instance == null) {
            instance = new SubrackProdTypeMoFactory();
        }
        return instance;
    }

    /**
     * Create a management object.
     * 
     * Creates a management object from the upgrade without verifying the support for the parent MO.
     * 
     * @param 	aParent       		Reference to parent. May be null
     * @param 	anAttributes  		Initial attribute values
     * @param 	anIdentity    		Distinguishing identity or null
     * @param 	aCoordinator      	Coordinator if created in a context or
     *                				null if the operation is to be non-CD and non-transactional.
     * @return 	The newly created managed object
     * @exception   MoAccessException	If creation failed.
     */		
    public ManagedObject createMoAtUpgrade(  ManagedObject 				aParent,
    										 final AttrList              anAttributes,
    										 final String      			    anIdentity,
    										 final Coordinator 				aCoordinator) throws MoAccessException {

    	// Traces every argument before creating; unlike createMo there is no start state, and
    	// parent support is not verified on this path.
    	UpgradeTrace.debug( getClass(), 70, 
    			"createMoAtUpgrade(ManagedObject aParent, AttrList anAttributes, String anIdentity, Coordinator aCoordinator)", 
    			new StringBuffer()
    			.append( "aParent: ").append( aParent )
    			.append( "\n\tanAttributes: ").append( Lib.toString( anAttributes ) )
    			.append( "\n\tanIdentity: ").append( anIdentity )
    			.append( "\n\taCoordinator: ").append( Lib.toString( aCoordinator ) ).toString() );
        // Delegates entirely to the implementation class; any MoAccessException from creation
        // propagates unchanged to the caller.
        return SubrackProdTypeMoImpl.createAtUpgrade(aParent, anAttributes, anIdentity, aCoordinator);
    }
    
    /**
     * Creates a SubrackProdType MO at upgrade without verifying the support.
     * 
     * @param aParent              The parent MO, may be null
     * @param anIdentity           The MO identity, may be null
     * @param aProductNumber       Sets attribute productNumber  
     * @param aProductRevision     SubrackProdType specific
     * @param anUserLabel          SubrackProdType specific
     * @param aTransmissionType    SubrackProdType specific
     * @param aFanConfiguration    SubrackProdType specific
     * @param aCoordinator 	       Reference to a Coordinator object
     */
    public SubrackProdTypeMoSU_Access createMoAtUpgrade2(
      ManagedObject aParent,
      final String anIdentity,
      final String aProductNumber,
      final String aProductRevision,
      final String anUserLabel,
      final int aTransmissionType,
      final int aFanConfiguration,
      final Coordinator aCoordinator)
    throws MoAccessException {
    	
    	// Logs all typed attribute values, including the int transmission type and fan
    	// configuration, before the upgrade-time creation.
    	UpgradeTrace.debug( getClass(), 70, 
				"createMoAtUpgrade2(ManagedObject aParent, String anIdentity, String aProductNumber, String aProductRevision, String anUserLabel, int aTransmissionType, int aFanConfiguration, Coordinator aCoordinator)", 
				new StringBuffer()
				.append( "aParent: ").append( aParent )
				.append( "\n\tanIdentity: ").append( anIdentity )
				.append( "\n\taProductNumber: ").append( aProductNumber )
				.append( "\n\taProductRevision: ").append( aProductRevision )
				.append( "\n\tanUserLabel: ").append( anUserLabel )
				.append( "\n\taTransmissionType: ").append( aTransmissionType )
				.append( "\n\taFanConfiguration: ").append( aFanConfiguration )
				.append( "\n\taCoordinator: ").append( Lib.toString( aCoordinator ) ).toString() );
        // Creates directly from the individual attribute values rather than an AttrList, again
        // without checking parent support.
        return SubrackProdTypeMoImpl.createAtUpgrade(aParent, anIdentity, aProductNumber, 
        										     aProductRevision, anUserLabel, 
        										     aTransmissionType, aFanConfiguration, aCoordinator);
    }
    
    /**
     * Create a management object.
     *  
     * @param 	parent          	        Reference to parent. May be null
     * @param 	attributes      	        Initial attribute values
     * @param 	identity       		        Distinguishing identity or null
     * @param 	source          	        Source MO or null
     * @param 	coordinator         	    Coordinator if created in a context or
     *                				        null if the operation is to be non-CD and non-transactional.
     * @return 	The newly created managed object
     * @exception   MoAccessException	    If creation failed.
     */		
    public ManagedObject createMo( ManagedObject 				parent, 
                                   final AttrList              attributes,
                                   final String      			identity,
                                   final ManagedObject         source,
                                   final Coordinator 			coordinator )
        throws MoAccessException {
    	
    	UpgradeTrace.debug( getClass(), 70, 
    			"createMo( ManagedObject parent, AttrList attributes, String identity, ManagedObject source, Coordinator context )", 
    			new StringBuffer()
    			.append( "parent: ").append( parent )
    			.append( "\n\tattributes: ").append( Lib.toString( attributes ) )
    			.append( "\n\tidentity: ").append( identity )
    			.append( "\n\tsource: ").append( source )
    			.append( "\n\tcontext: ").append( Lib.toString( coordinator ) ).toString() );
    	
        // A null coordinator makes creation non-transactional, as documented for the coordinator
        // parameter.
        return SubrackProdTypeMoImpl.create(parent, attributes, identity, source, coordinator );
    }

    /**
     * Rebuilds an MO from persisted data; a name clash is rethrown so the caller can react, while
     * other access failures are logged and yield null.
     */
    public ManagedObject recoverMo(MoData data) throws MoNameAlreadyTakenException {
        try {
            return new SubrackProdTypeMoImpl(data);
        } catch (MoNameAlreadyTakenException e) {
            throw e;
        } catch (MoAccessException e) {
            MessageLog.traceError(getClass(), "Recover failed", e);
            // Returning null instead of throwing lets recovery continue past a single
            // unrecoverable MO.
            return null;
        }
    }

    public String getMoTypeName() {
        // This name is both the registration key in registerFactory and the type looked up in
        // verifyThatProductNumberAndRevisionIsAllowed, so the three must stay identical.
        return "SubrackProdType";
    }

    public String[] getSupportedVersions() {
        return SubrackProdTypeMoImpl.SUPPORTED_VERSIONS;
    }

    public void registerFactory() {
        MoFactoryMgr.instance().register(this, getMoTypeName());
    }
    
    /**
     * Internal operation to verify that, the concatenated string containing 
     * the product number and product revision is not already used by another 
     * Mo in the system i.e concatenated string should be unique.
     * RULE:-
     * If we try to create a SubrackProdType Mo with a specific product revision 
     * then a SubrackProdType Mo with the concatenated string including wildcard 
     * revision (*) should not already exist.
     * And the other way around.<br>
     * 
     * @param aProductNumber            Type is String
     * @param aProductRevision          Type is String    
     * @exception MoAccessException     if operation cannot be performed
     */
    public void verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, 
    		String aProductRevision) 
    							throws MoAccessException {
    	
    	UpgradeTrace.debug( getClass(), 70, 
				"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)", 
				new StringBuffer()
				.append( "aProductNumber: ").append( aProductNumber )
				.append( "\n\taProductRevision: ").append( aProductRevision ).toString() );
		
    	try {
    		// Every existing SubrackProdType MO is scanned linearly; a null iterator means no MO
    		// exists and any pair is accepted.
    		final MoIterator existingMos = 
    			MoRepository.instance().lookupType("SubrackProdType");
    		String productNumber = null;
    		String productRevision = null;
    		SubrackProdTypeMoSU_Access subrackProdTypeMo = null;
    		if (existingMos != null) {
    			// Product numbers are compared with spaces removed and case ignored, so "ROJ 191
    			// 64/2" matches "roj19164/2".
    			String aProdNum = removeWhiteSpaces(aProductNumber);
    			String aProdRev = removeWhiteSpaces(aProductRevision);
    			while (existingMos.hasMoreElements()) {
    				// Attributes are read with a null coordinator, that is outside any
    				// transaction.
    				subrackProdTypeMo = (SubrackProdTypeMoSU_Access)existingMos.nextMo();
    				productNumber = subrackProdTypeMo.getProductNumber(null);
    				productRevision = subrackProdTypeMo.getProductRevision(null);
    				
    				/*
					 * Check if any like product numbers exist.
					 * Like product numbers are duplicated only if they differ in 
					 * the revisions. For example: ROJ 191 64/2R1A is allowed if
					 * ROJ 191 64/2R1B exists.
					 */
					if (removeWhiteSpaces(productNumber).equalsIgnoreCase(aProdNum)) {
						
						/*
						 * If a product revision like R1A exist then DO NOT ALLOW 
						 * SubrackProdType MO to be created with product number and 
						 * revision same as this existing MO's product number and revision
						 */
						if (productRevision.equalsIgnoreCase(aProdRev)) {
							
							
							UpgradeTrace.debug( getClass(), 72, 
									"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)", 
									new StringBuffer()
									.append( "SubrackProdType MO containing the requested product number and ")
									.append( "revision already exists,")
									.append("\n\texisting product number: ")
									.append(productNumber)
									.append("\n\texisting product revision: ")
									.append(productRevision).toString() );
							
							// Rule 1: an identical number and revision is rejected. The stored
							// revision is compared without removing spaces, while the requested
							// one has had its spaces removed.
							throw new ProductNumberAndRevisionNotAllowedException( 
									"SubrackProdType",
									new StringBuffer().append( 
										"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)")
							.append( "\n\tSubrackProdType MO containing the requested product number and revision already exists," ) 
							.append("\n\trequested product number: ")
							.append(aProductNumber)
							.append("\n\trequested product revision: ")
							.append(aProductRevision)
							.append("\n\texisting product number: ")
							.append(productNumber)
							.append("\n\texisting product revision: ")
							.append(productRevision).toString() );
						}
						
						/*
						 * A wildcard revision is not allowed when the product number
						 * already exists with any revision.
						 */
						if (aProductRevision.equals(WILDCARD)){
							
							// Rule 2: a "*" request is rejected if the number exists with any
							// revision, including "*" itself, although that case was already
							// caught by rule 1.
							UpgradeTrace.debug( getClass(), 72, 
									"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)", 
									new StringBuffer()
									.append( "SubrackProdType MO containing the requested product number and ")
									.append( "a specific revision already exists,")
									.append("\n\tcreation of SubrackProdType MO containing")
									.append(" wildcard revision is not allowed in this case.")
									.append("\n\texisting product number: ")
									.append(productNumber)
									.append("\n\texisting product revision: ")
									.append(productRevision).toString() );
							
							throw new ProductNumberAndRevisionNotAllowedException( 
									"SubrackProdType",
									new StringBuffer().append( 
										"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)")
							.append( "\n\tSubrackProdType MO containing the requested product number and a specific revision already exists." )
							.append( "\n\tcreation of SubrackProdType MO containing " ) 
							.append( "WILDCARD" ).append(" revision is not allowed in this case." )
							.append("\n\trequested product number: ")
							.append(aProductNumber)
							.append("\n\trequested product revision: ")
							.append(aProductRevision)
							.append("\n\texisting product number: ")
							.append(productNumber)
							.append("\n\texisting product revision: ")
							.append(productRevision).toString() );
						}

						/*
						 * If a product revision like '*' exist then DO NOT ALLOW 
						 * SubrackProdType MO to be created with product number and 
						 * revision different from '*'
						 */
						if (productRevision.equals(WILDCARD)){
							
							// Rule 3: an existing "*" revision blocks every new revision for the
							// same number. Example: with "ROJ1/R1A" stored, "R1B" is allowed, but
							// once "*" is stored, "R1B" is rejected.
							UpgradeTrace.debug( getClass(), 72, 
									"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)", 
									new StringBuffer()
									.append( "SubrackProdType MO containing the requested product number and ")
									.append( "wildcard revision already exists,")
									.append("\n\tcreation of SubrackProdType MO containing")
									.append(" specific revision is not allowed in this case.")
									.append("\n\texisting product number: ")
									.append(productNumber)
									.append("\n\texisting product revision: ")
									.append(productRevision).toString() );
							
							throw new ProductNumberAndRevisionNotAllowedException( 
									"SubrackProdType",
									new StringBuffer().append( 
										"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)")
							.append( "\n\tSubrackProdType MO containing the requested product number and " )
							.append( "WILDCARD" ).append(" revision already exists." )
							.append( "\n\tcreation of SubrackProdType MO containing specific revision is not allowed in this case." ) 
							.append("\n\trequested product number: ")
							.append(aProductNumber)
							.append("\n\trequested product revision: ")
							.append(aProductRevision)
							.append("\n\texisting product number: ")
							.append(productNumber)
							.append("\n\texisting product revision: ")
							.append(productRevision).toString() );
						}
						
					}
    			}
    			
    		}
    		// Reached when no existing MO conflicts with the requested pair.
    		return;
    	} catch (ProductNumberAndRevisionNotAllowedException pnrnae) {
    		// The domain rejection is rethrown as is, so that the generic handler below does not
    		// rewrap it.
    		throw pnrnae;
    	} catch (Exception e) {
    		// Any other failure, such as a ClassCastException or a null revision on an existing
    		// MO, is reported as AttrValueNotUniqueException, so creation is refused rather than
    		// allowed.
    		UpgradeTrace.error( getClass(), 
    				"verifyThatProductNumberAndRevisionIsAllowed(String aProductNumber, String aProductRevision)", 
    				new StringBuffer()
    				.append( "Exception caught." )
    				.append("\n\taProductNumber: ")
    				.append(aProductNumber)
    				.append("\n\taProductRevision: ")
    				.append(aProductRevision)
    				.append("Exception: ")
    				.append(e.toString()).toString(), e );
    		
    		throw new AttrValueNotUniqueException( 
    				new StringBuffer()
    				.append( "verifyThatProductNumberAndRevisionIsAllowed(" +
    						"String aProductNumber, String aProductRevision)" )
    				.append( "Exception caught." )
    				.append("\n\taProductNumber: ")
    				.append(aProductNumber)
    				.append("\n\taProductRevision: ")
    				.append(aProductRevision)
    				.append("Exception: ")
    				.append(e.toString()).toString(), "SubrackProdType" );
    	}
    }
    /**
     * Removes only space characters; tabs and other whitespace stay, because the tokenizer
     * delimiter is a single space.
     */
    private String removeWhiteSpaces(String aString) {
    	
    	UpgradeTrace.debug( getClass(), 70, 
				"removeWhiteSpaces(String aString)", 
				new StringBuffer()
				.append( "aString: ").append( aString ).toString() );
		
		// Null and empty input are returned as given, so a null product number later fails in the
		// caller with a NullPointerException.
		if (aString == null || aString.length() == 0) {
    		return aString;
    	}
    	
    	StringBuffer strBuffer = new StringBuffer();
    	
    	StringTokenizer strToknzr = new StringTokenizer(aString, " ");

    	while(strToknzr.hasMoreTokens()) {
    		strBuffer.append(strToknzr.nextToken());
    	}
    	
    	return strBuffer.toString();
    }
}
