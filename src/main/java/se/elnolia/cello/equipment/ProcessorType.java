package se.elnolia.cello.equipment;

/**
 * This class represents the processor type
 */
public class ProcessorType {

  /**
   * The SP value
   */
  public final static ProcessorType SP = new ProcessorType(0, 1, 1600);

  /**
   * The BP value
   */
  public final static ProcessorType BP = new ProcessorType(1, 1, 1600);

  /**
   * The MP value
   */
  public final static ProcessorType MP = new ProcessorType(2, 1, 2048);

  /**
   * The OTHER value
   */
  public static ProcessorType OTHER = new ProcessorType(3, 0, 0);

  /**
   * Like OTHER, ND is not final and is never returned by getProcessorType.
   */
  public static ProcessorType ND = new ProcessorType(4, 0, 0);

  /*
   * The processor value
   */
  private int value;

  /*
   * Get the processor type with value
   */
  public static ProcessorType getProcessorType(int value) {
    // Only SP (0), BP (1) and MP (2) are matched; any other value, including 3 and 4, returns
    // null.
    ProcessorType processorType = null;
    if (value == ProcessorType.SP.getValue()) {
      processorType = ProcessorType.SP;
    } else if (value == ProcessorType.BP.getValue()) {
      processorType = ProcessorType.BP;
    } else if (value == ProcessorType.MP.getValue()) {
      processorType = ProcessorType.MP;
    }
    return processorType;
  }

  /**
   * Return the value of the processor
   */
  public int getValue() {
    return value;
  }

  /**
   * restartTimer and restartCounterLimit are accepted but not stored, so the only state kept is
   * value.
   */
  private ProcessorType(int value, int restartTimer, int restartCounterLimit) {
    this.value = value;

  }

}
