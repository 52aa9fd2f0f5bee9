/*
 * Decodes a disk data response for a plug-in unit. On receipt it reads a result code, the unit id
 * and four 32-bit size values, which callers then read through the getters.
 */
package se.elnolia.cello.equipment.fropxy;

import enea.ose.io.SignalInputStream;
import enea.ose.system.UnlinkedSignal;

import java.io.IOException;

public class OsaPiuGetDiskDataRsp extends UnlinkedSignal{
	private int result;
	private long piuInstanceId;
	private int freeSpaceD;
	private int freeSpaceP;
	private int totalSizeD;
	private int totalSizeP;
	private int physicalDiskTotalSize;

	
	private static final int SIGNO = 0x10529;

	@Override
	public int getSignalNumber() {
		return SIGNO;
	}
	
	public OsaPiuGetDiskDataRsp() {
		super(SIGNO);
	}
	
	public int getResult(){
		return result;
	}
	public long getPiuInstanceId(){
		return piuInstanceId;
	}
	public int getFreeSpaceD(){
		return freeSpaceD;
	}
	public int getFreeSpaceP(){
		return freeSpaceP;
	}
	public int getTotalSizeD(){
		return totalSizeD;
	}
	public int getTotalSizeP(){
		return totalSizeP;
	}
	public int getPhysicalDiskTotalSize(){
		return physicalDiskTotalSize;
	}

	/**
	 * Reads in wire order: 16-bit result, 32-bit unit id, then free space and total size for the D
	 * and P areas, each 32 bits.
	 */
	@Override
	public void initReceive() {
		SignalInputStream is = getSignalInputStream();
		try {
			result=is.readU16();
			piuInstanceId=is.readU32();
			// Each size is read as an unsigned 32-bit value and cast to int, so a value of
			// 0x80000000 or more becomes negative in Java.
			freeSpaceD=(int)is.readU32();
			freeSpaceP=(int)is.readU32();
			totalSizeD=(int)is.readU32();
			totalSizeP=(int)is.readU32();
		} catch (IOException e) {
		}
	}
	

	@Override
	public void initSend() {
	}

}
