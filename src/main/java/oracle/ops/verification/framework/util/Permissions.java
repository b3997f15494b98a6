package oracle.ops.verification.framework.util;

/**
 * Nine-character rwx view of a Unix mode. Positions 0-2 are owner, 3-5 are group and 6-8 are
 * others. A null or blank input leaves all dashes and no special bits.
 */
public class Permissions {
	
	private char[] permArray = new char[] { '-','-','-','-','-','-','-','-','-' };
	private boolean m_isStickyBitSet=false;
	private boolean m_isSetUIDSet=false;
	private boolean m_isSetGIDSet=false;
	
	/**
	 * A permString is either in unix -rwxrwxrwx form or an octal 755 form
	 * This class accepts a String either in unix -rwxrwxrwx form or an octal 755 form
	 * 
	 * @param permStr permission string
	 */
	public Permissions(String permStr) {
		
		if(!VerificationUtil.isStringGood(permStr)) return;
		
		permStr = permStr.trim();
		
		// Longer than 4 characters is read as symbolic form. Only the last 9 characters are kept,
		// so a leading type character such as 'd' is dropped.
		if(permStr.length() > 4) // if permStr is s in unix -rwxrwxrwx form
		{
			if(permStr.length() > 9)
				permStr = permStr.substring(permStr.length() - 9);
			
			// A symbolic string of 5 to 8 characters is padded on the left with dashes to nine,
			// matching the way longer strings keep their last nine characters.
			while(permStr.length() < 9)
				permStr = "-" + permStr;
			permArray = permStr.toCharArray();
			
			if(permStr.length() > 8 && (permArray[8] == 't' || permArray[8] == 'T')) m_isStickyBitSet = true;
			
			if(permStr.length() > 2 && (permArray[2] == 's' || permArray[2] == 'S')) m_isSetUIDSet = true;
			
			if(permStr.length() > 5 && (permArray[5] == 's' || permArray[5] == 'S')) m_isSetGIDSet = true;
		}
		else // if it is like 0750, 755 or 4444 etc
		{
			
			// Check for four char octal
			if(permStr.length() == 4){
				// The leading digit of a 4-digit mode holds the special bits: 4 is setuid, 2 is
				// setgid and 1 is sticky. For example, "6755" sets both setuid and setgid.
				m_isStickyBitSet = permStr.startsWith("1") || permStr.startsWith("3") || permStr.startsWith("5") || permStr.startsWith("7");
				m_isSetUIDSet = permStr.startsWith("4") || permStr.startsWith("5") || permStr.startsWith("6") || permStr.startsWith("7");
				m_isSetGIDSet = permStr.startsWith("2") || permStr.startsWith("3") || permStr.startsWith("6") || permStr.startsWith("7");
				
				permStr = permStr.substring(1);
			}
			
			// Short modes are left-padded to 3 digits, so "5" becomes "005", which is "------r-x".
			permStr = permStr.length() == 1 ? "00" + permStr : (permStr.length() == 2 ? "0" + permStr : permStr);
			
			int i = permStr.length()-1;
			int pointer = 6;
			// Walks the last three digits from right to left. The others digit fills positions
			// 6-8, then group fills 3-5, then owner fills 0-2. Digits outside 1-7 leave dashes.
			while(i >= permStr.length()-3) {
				char c = permStr.charAt(i);
				
				switch(c){
				case '1' : permArray[pointer+2] = 'x'; break;
				case '2' : permArray[pointer+1] = 'w'; break;
				case '3' : permArray[pointer+1] = 'w'; permArray[pointer+2] = 'x'; break;
				case '4' : permArray[pointer] = 'r'; break;
				case '5' : permArray[pointer] = 'r'; permArray[pointer+2] = 'x'; break;
				case '6' : permArray[pointer] = 'r'; permArray[pointer+1] = 'w'; break;
				case '7' : permArray[pointer] = 'r'; permArray[pointer+1] = 'w'; permArray[pointer+2] = 'x'; break;
				}
				i--;
				pointer -= 3;
			}
			
			// Special bits are shown the way ls does: lowercase when execute is also set, and
			// uppercase otherwise. For example, "4644" gives "rwSr--r--".
			if(this.m_isSetUIDSet){
				if( permArray[2] == 'x' ) // Owner has EXECUTE permissions
					permArray[2] = 's';
				else // Owner has no EXECUTE permissions
					permArray[2] = 'S';
			}
			
			if(this.m_isSetGIDSet){
				if( permArray[5] == 'x' ) // Group has EXECUTE permissions
					permArray[5] = 's';
				else // Group has no EXECUTE permissions
					permArray[5] = 'S';
			}
			
			if(this.m_isStickyBitSet){
				if( permArray[8] == 'x' ) // Others has EXECUTE permission
					permArray[8] = 't';
				else // Others has no EXECUTE permissions
					permArray[8] = 'T';
			}
		}
	}
	
	public boolean isSetUIDSet(){
		return this.m_isSetUIDSet;
	}
	
	public boolean isSetGIDSet(){
		return this.m_isSetGIDSet;
	}
	
	public boolean isOwnerReadable(){ 
		return permArray[0]!='-'; 
	}
	
	public boolean isOwnerWritable(){
		return permArray[1]!='-';
	}
	
	public boolean isOwnerExecutable(){
		// Any character other than '-' counts, except the uppercase 'S' that means execute is off.
		return permArray[2]!='-' && permArray[2]!='S';
	}
	
	public boolean isGroupReadable(){
		return permArray[3]!='-'; 
	}
	public boolean isGroupWritable(){
		return permArray[4]!='-';
	}
	
	public boolean isGroupExecutable(){
		return permArray[5]!='-' && permArray[5]!='S';
	}
	
	public boolean isOthersReadable(){
		return permArray[6]!='-'; 
	}
	
	public boolean isOthersWritable(){
		return permArray[7]!='-';
	}
	
	public boolean isOthersExecutable(){
		return permArray[8]!='-' && permArray[8]!='T';
	}
	
	
	/**
	 * Returns -rwxrwxrwx
	 */
	public String toString(){ return new String(permArray); }
	
	public String toStringOwner(){ return new String(permArray).substring(0,3); }
	
	public String toStringGroup(){ return new String(permArray).substring(3,6); }
    
    public String toStringOthers(){ return new String(permArray).substring(6,9); }
    
    public boolean isStickyBitSet(){ return this.m_isStickyBitSet; }
}
