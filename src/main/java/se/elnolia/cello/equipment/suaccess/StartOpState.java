/*
 * Holds a start state and an operational state as a pair of ints. Both are set only by the
 * constructor and have no setters.
 */
package se.elnolia.cello.equipment.suaccess;

public class StartOpState {
    
    /**
     * The -1 initializers are always overwritten by the only constructor, so they are never
     * observed.
     */
    private int myStartState = -1;
    private int myOperationalState = -1;

    public StartOpState(int startState, int operationalState){
        this.myStartState = startState;
        this.myOperationalState = operationalState;
    }
    
    public int getStartState(){
        return this.myStartState;
   }
    
   public int getOperationalState(){
       return this.myOperationalState;
   }

    /**
     * Like the other attribute holders, each value is printed on its own newline-and-tab-prefixed
     * line.
     */
    public String toString() {
        return new StringBuffer().append("\n\tmyStartState: ").append(this.myStartState).append("\n\tmyOperationalState: ").append(
                this.myOperationalState).toString();
    }
}
