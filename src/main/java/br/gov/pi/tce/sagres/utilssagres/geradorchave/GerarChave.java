package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import br.gov.pi.tce.sagres.utils.GeradorArquivoBinario;
import br.gov.pi.tce.sagres.utils.OperadorRC4;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class GerarChave {
	
	
	public static void main(String[] args) {
		gerador();
	}

	
	
	/**
	 * All inputs are fixed here, and main ignores its arguments. The key is 36 fixed-width
	 * characters, so a field of any other width shifts every later position.
	 */
	static void gerador(){
		StringBuffer buf = new StringBuffer();
		String pathApp = "C:\\dev\\instalador_Sagres_Eof\\chaves instalacao\\";
		buf.append(pathApp);
		buf.append(File.separator);
				
		
		String codigoAudin = "015001";
		int ano = 2024;
		
		// The name uses the same year and code as the key, so both stay matched when either
		// changes.
		String nomeArquivo = "Sagres"+ano+"I"+codigoAudin;
		String pathArquivo = buf.toString();	

		String chave = "";
		StringBuffer strBuffChave = new StringBuffer();
		strBuffChave.append(StringUtils.leftPad("1", 2, "0"));// 01 a 02 - Sempre 1
		strBuffChave.append(codigoAudin);// 03 a 08 - Código de acesso a tabela AUDIN
		strBuffChave.append(ano);// 09 a 12 - Ano
		strBuffChave.append(StringUtils.leftPad("1", 2, "0"));// 13 a 14 - Chave antiga(Flag usada)
		// This is a literal, not taken from ano, so changing ano leaves it as is.
		strBuffChave.append(2024);// 15 a 18 - Ano de implantação da base.
		// Must be exactly ten characters to fill positions 19 to 28.
		strBuffChave.append("30/11/2023");// 19 a 28 Data do fechamento do cadastro ou cadastro temporário
		strBuffChave.append(StringUtils.leftPad("1", 4, "0"));// 29 a 32 - Campo para o número de anos para e depois definido o controle pela chave antiga
		strBuffChave.append(6011);//33 a 36 - Usado só referencia o tempo da chave recente

		chave = strBuffChave.toString();

		try {

			String chaveCriptografada = OperadorRC4.codec(chave);
			
			// Fully qualified because this package has its own ArquivoChave, which would otherwise
			// be picked.
			@SuppressWarnings("deprecation")
			br.gov.pi.tce.sagres.chave.ArquivoChave arquivoChave = new br.gov.pi.tce.sagres.chave.ArquivoChave(chaveCriptografada.getBytes("ISO-8859-1"));
			if (!pathExiste(pathArquivo)) {
				criar(pathArquivo);
			}
			
			File arquivo = (File) GeradorArquivoBinario.gravaObjeto(pathArquivo, nomeArquivo,arquivoChave);
			@SuppressWarnings("resource")
			FileInputStream inputArq = new FileInputStream(arquivo);
			int size = Integer.parseInt(String.valueOf(arquivo.length()));
			byte[] bytesArq = new byte[size];
			inputArq.read(bytesArq);//Carrega o arquivo no byte
			inputArq.close();
			
			System.out.println("Sucesso na geração!!");

		} catch (Exception e) {
			System.err.println("Erro ao gerar chave");
		}
	}
	
	private static void criar(String path) throws IOException {		
		File diretorio = new File(path);
		diretorio.mkdirs();	 
	}
	
	private static boolean pathExiste(String path) {		
		File diretorio = new File(path);
		return diretorio.exists();	 
	}
	
}
