/*
 * Bundles six plug-in unit attributes, four ints and two Strings, into one value. The value is
 * filled once by the constructor and read back through getters, with no setters. toString prints
 * every field on its own tab-indented line.
 */
package se.elnolia.cello.equipment.suaccess;

public class PiuMoAttributesInformation {
    
    private int piuGroupNumber;
    private int allowedSeqRestarts;
    private int administrativeState;
    private String admProductNumber;
    private String admProductRevision;
    private int role;
    
    /**
     * String arguments are stored as given, with no copying or null check.
     */
    public PiuMoAttributesInformation(int piuGroupNumber,int allowedSeqRestarts,int administrativeState, String admProductNumber,
            String admProductRevision,int role){
        this.piuGroupNumber = piuGroupNumber;
        this.allowedSeqRestarts = allowedSeqRestarts;
        this.administrativeState = administrativeState;
        this.admProductNumber = admProductNumber;
        this.admProductRevision = admProductRevision;
        this.role=role;
    }
    
    /**
     * The getter is spelled getPIU_GroupNumber, while the field is piuGroupNumber.
     */
    public int getPIU_GroupNumber(){
        return piuGroupNumber;
    }
    public int getAllowedSeqRestarts(){
        return allowedSeqRestarts;
    }
    
    public int getAdministrativeState(){
        return administrativeState;
    }
    public String getAdmProductNumber(){
        return admProductNumber;
    }
    public String getAdmProductRevision(){
        return admProductRevision;
    }
    public int getRole(){
        return role;
    }

    /**
     * A null product number or revision prints as "null", because StringBuffer.append writes that
     * text for a null String.
     */
    public String toString() {
        return new StringBuffer().append("\n\tpiuGroupNumber: ").append(this.piuGroupNumber).append("\n\tallowedSeqRestarts: ").append(
                this.allowedSeqRestarts).append("\n\tadministrativeState: ").append(this.administrativeState).append("\n\tadmProductNumber: ").append(
                this.admProductNumber).append("\n\tadmProductRevision: ").append(this.admProductRevision).append("\n\trole: ").append(this.role)
                .toString();

    }
}
