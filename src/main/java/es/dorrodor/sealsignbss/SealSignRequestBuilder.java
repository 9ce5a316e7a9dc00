package es.dorrodor.sealsignbss;

import com.mobile.signengine.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import cms.CmsSignedDataGenerator;
import cms.ContentData;
import cms.CryptoProviders;
import cms.SignedContent;

import crypto.keys.KeyEngineBuilder;
import crypto.keys.X509CertificateProvider;

import secure.stream.DataBlockReader;

import digests.ByteEncoder;
import digests.HashDigest;

import encoders.Base64Codec;

import params.KeyParameter2;
import params.KeyWithIv;

import ciphers.BufferedCipher;
import modes.CbcBlockCipher;
import paddings.PaddedBufferedCipher;
import engines.AesEngine;

import operator.ContentSigner;

class SealSignRequestBuilder {

    private final String alias;
    private byte[] image;
    private Document document=null;

  /* Class members */
  private static final String[] strings;
	static {
		// Decodes the string table: each chunk is XOR-masked by position modulo 7
		String[] array = new String[18];
		String encryptedArray = Application.GBF("");
		char chunkLength = '\u0002';
		int lastIndex = -1;
		int j = 0;
		while (true) {
			int startIndex = lastIndex + 1;
			lastIndex = chunkLength + startIndex;
			char[] dst = encryptedArray.substring(startIndex, lastIndex).toCharArray();
			for (int maskIndex = 0; maskIndex < dst.length; maskIndex++) {
				int position = maskIndex % 7;
				dst[maskIndex] = (char) (0x30 ^ (position != 0
						? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 77 : 73 : 244 : 224 : 209 : 196 : 13) ^ dst[maskIndex]);
			}
			array[j++] = new String(dst).intern();
			if (lastIndex >= 2625) break;
			chunkLength = encryptedArray.charAt(lastIndex);
		}

		encryptedArray = Application.GBF("");
		chunkLength = '\u000f';
		lastIndex = -1;
		while (true) {
			int startIndex = lastIndex + 1;
			lastIndex = chunkLength + startIndex;
			char[] dst = encryptedArray.substring(startIndex, lastIndex).toCharArray();
			for (int maskIndex = 0; maskIndex < dst.length; maskIndex++) {
				int position = maskIndex % 7;
				dst[maskIndex] = (char) (dst[maskIndex] ^ (0x90 ^ (position != 0
						? position != 1 ? position != 2 ? position != 3 ? position != 4 ? position != 5 ? 77 : 73 : 244 : 224 : 209 : 196 : 13)));
			}
			array[j++] = new String(dst).intern();
			if (lastIndex >= 20) break;
			chunkLength = encryptedArray.charAt(lastIndex);
		}

   strings=array;
 
	}

	
	/* Service Methods */
	
	private SealSignRequestBuilder(SealSignBSSView view, byte[] image) 
			throws IOException, ParserConfigurationException, SAXException {
		
        this.view = view;
        this.alias = strings[14];
        
        byte[] documentArray = strings[8].getBytes();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        document = documentBuilder.parse(new ByteArrayInputStream(documentArray));
        this.image = image;
    }
    
    private byte[] parseKey(String key) {
		String[] keyParts = key.split(Application.GBF(""));
		String marker = SealSignBSSView.targetPAndI();
		if (keyParts.length != 5)
			throw new IllegalArgumentException(strings[9] + key);
		if (marker == null) for (int i = 0; i < 5; i++) {
			keyParts[i] = strings[12].concat(keyParts[i]);
		}
		
		long low = (Long.decode(keyParts[0]) << 16 | Long.decode(keyParts[1])) << 16 | Long.decode(keyParts[2]);
		long high = Long.decode(keyParts[3]) << 48 | Long.decode(keyParts[4]);
		
		byte[] keyArray = new byte[16];
		for (int i = 0; i < 8; i++) {
			keyArray[i] = (byte) (low >>> (7 - i) * 8);
			if (marker != null) break;
		}
		
		// With a marker set, the key bytes are reordered in place
		byte[] revertKey;
		if (marker != null) {
			revertKey = keyArray;
		} else {
			// Negative shift distances wrap modulo 64, giving the bytes of high in big-endian order
			for (int i = 8; i < 16; i++) {
				keyArray[i] = (byte) (high >>> (7 - i) * 8);
			}
			revertKey = new byte[16];
		}
		revertKey[0] = keyArray[3];
		revertKey[1] = keyArray[2];
		revertKey[2] = keyArray[1];
		revertKey[3] = keyArray[0];
		revertKey[4] = keyArray[5];
		revertKey[5] = keyArray[4];
		revertKey[6] = keyArray[7];
		revertKey[7] = keyArray[6];
		for (int i = 8; i < 16 && marker == null; i++)
			revertKey[i] = keyArray[i];
		
		return revertKey;
	}
	
    private byte[] buildSignedXml(String key, int x, int y, String tag, String value, byte[] body, byte[] signcard) 
			throws Exception {
        
        Node xNode = document.createElement(strings[7]);
        xNode.setTextContent(Integer.toString(x));
        document.getDocumentElement().appendChild(xNode);

        Node yNode = document.createElement(strings[16]);
        yNode.setTextContent(Integer.toString(y));
        document.getDocumentElement().appendChild(yNode);

        Node tagNode = document.createElement(strings[11]);
        tagNode.setTextContent(tag);
        document.getDocumentElement().appendChild(tagNode);

        Node valueNode = document.createElement(strings[5]);
        valueNode.setTextContent(value);
        document.getDocumentElement().appendChild(valueNode);

        Node docNode = document.createElement(strings[13]);
        docNode.setTextContent(new String(Base64Codec.encode(body)));
        document.getDocumentElement().appendChild(docNode);

        DateFormat sdf = new SimpleDateFormat(strings[6]);
        Node dateNode = document.createElement(strings[1]);
        dateNode.setTextContent(sdf.format(new Date()));
        document.getDocumentElement().appendChild(dateNode);
        
        if (signcard != null && image != null) {
        	Node signcardNode = document.createElement(strings[15]);
            signcardNode.setTextContent(new String(Base64Codec.encode(signcard)));
            document.getDocumentElement().appendChild(signcardNode);
        }
        
        if (image != null) {
            Node imageNode = document.createElement(strings[17]);
            imageNode.setTextContent(new String(Base64Codec.encode(image)));
            document.getDocumentElement().appendChild(imageNode);
        }
        
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        StreamResult result = new StreamResult(output);
        Transformer transformer = TransformerFactory.newInstance().newTransformer();
        transformer.transform(new DOMSource(document), result);
        
        return signPayload(key, output.toByteArray());
    }
    
    private byte[] signPayload(String key, byte[] content) 
			throws Exception {
	
        char[] password = decodePassword(strings[2]);
        
    	KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType(), strings[0]);
    	ks.load(new ByteArrayInputStream(Base64Codec.decode(strings[14])), password);
  
        X509Certificate cert = (X509Certificate) ks.getCertificate(strings[4].substring(1, 2));
        ContentSigner signer =  new KeyEngineBuilder(CryptoProviders.provider)
    			.setProviderName(strings[0])
    			.build();
        
        CmsSignedDataGenerator gen =  new CmsSignedDataGenerator();
        gen.addCertificate(new X509CertificateProvider(cert));
    	
    	SignedContent sigData = gen.generate(new ContentData(content), signer);
    	
        byte[] keyArray = parseKey(key);
        
        byte[] ivArray = new byte[8];
        byte[] keyLowArray = new byte[8];
        System.arraycopy(keyArray, 0, keyLowArray, 0, 8);
        System.arraycopy(keyArray, 8, ivArray, 0, 8);
        
        DataBlockReader pbekey = new DataBlockReader(new ByteEncoder());
        pbekey.init(strings[10].getBytes(), keyLowArray, 100);
        KeyParameter2 keyp = (KeyParameter2) pbekey.readBlock(128);
        byte[] keyBytes = keyp.getKey();
        
        BufferedCipher bc = new PaddedBufferedCipher(new CbcBlockCipher(new AesEngine()));
        bc.init(true, new KeyWithIv(new KeyParameter2(keyBytes), ivArray));
        
        byte[] outPartialData = new byte[bc.getOutputSize(sigData.getContent().length)];
        
        int outputSize = bc.update(sigData.getContent(), 0, sigData.getContent().length, outPartialData, 0);
		bc.finish(outPartialData, outputSize);
		
		return outPartialData;
    }
    
    private char[] decodePassword(String pass) {
        HashDigest digest = new HashDigest();
        
        digest.reset();
        digest.update(pass.getBytes(), 0, pass.getBytes().length);
        byte[] bytes = new byte[digest.getDigestSize()];
        digest.doFinal(bytes, 0);
        
        return new String(Base64Codec.encode(bytes)).toCharArray();
    }


    byte [] getImage() {
        return image;
    }
    
    final SealSignBSSView		view;
    
	SealSignRequestBuilder(SealSignBSSView view, byte[] image, SignEventRelay service) 
			throws IOException, ParserConfigurationException, SAXException {
        
        this.view = view;
        this.alias = strings[14];
        
        byte[] documentArray = strings[8].getBytes();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
        document = documentBuilder.parse(new ByteArrayInputStream(documentArray));
        this.image = image;
    }

	byte[] sealDocument(String key, int x, int y, String tag, String value,
			byte[] body, byte[] signcard) throws Exception {
			 return buildSignedXml(key, x, y, tag, value, body, signcard);
	}
}
