/*
 * Converts the entity records of the UG's current competence to and from fixed-width text lines.
 * Each entity field's position and name come from its AtributoSimples, MapeamentoDireto or
 * AtributoChave annotation, read by reflection. exportar loads the records with registros, formats
 * each field into a blank-filled char line and writes one line per record. importar reads each
 * line into a new entity through ler, resolves references with localizar, validates the entity,
 * checks for duplicates and persists it; the whole file is committed only when no line had an
 * error. Principal.unidadeGestora supplies the UG code, month and year in both directions, and the
 * localizados cache lives for one import.
 */
package br.gov.pi.tce.sagres.importacao;

import br.gov.pi.tce.sagres.entity.v2024.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2024.EntityTCE;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

/**
 * Os arquivos intermediários: um arquivo texto (ISO-8859-1) por entidade de ClasseImportacao, um registro por linha,
 * em colunas fixas. As colunas 1 a 6 trazem o código da UG; as demais, os campos que as anotações da entidade
 * posicionam (inicio e fim contados a partir de 1, inclusivos). Texto alinhado à esquerda e completado com brancos;
 * números alinhados à direita e completados com zeros; valores monetários com 2 casas decimais implícitas
 * (1.500,25 em 16 posições = 0000000000150025; negativo = -000000000150025); datas ddMMaaaa; campo vazio = brancos.
 */
public class ArquivoIntermediario {

    /**
     * Used both to write and to read, so an exported file can be imported again with the same
     * byte-to-character mapping.
     */
    public static final Charset CHARSET = StandardCharsets.ISO_8859_1;

    /**
     * Field name shown in messages about columns 1 to 6.
     */
    private static final String CAMPO_UG = "Código da unidade gestora";

    /**
     * Static and built lazily on the first validation, so all instances share one validator.
     */
    private static Validator validator;

    private final EntityManager em;

    private final ControllerTCE<Object> controller;

    /** Registros já localizados pelos mapeamentos no arquivo em leitura. */
    private final Map<List<Object>, Object> localizados = new HashMap<>();

    /**
     * The controller is built on the same EntityManager as the import transaction.
     */
    public ArquivoIntermediario(EntityManager em) {
        this.em = em;
        this.controller = new ControllerTCE<>(em);
    }

    /**
     * @return os registros da entidade na competência atual da UG
     */
    public List<?> registros(Class<?> classe) {
        // clear detaches everything loaded earlier, so the query returns new instances instead of
        // ones left managed by previous work.
        em.clear();
        // The JPQL uses the class's simple name as the entity name. The UG filter follows
        // caminhoUG, for example "e.empenho.unidadeGestora" when the UG is reached through an
        // indirect mapping.
        return em.createQuery("select e from " + classe.getSimpleName() + " e where e.mesReferencia = :mes and e.anoReferencia = :ano and "
                + caminhoUG(classe) + " = :ug")
                .setParameter("mes", Principal.unidadeGestora.getMesReferencia())
                .setParameter("ano", Principal.unidadeGestora.getAnoReferencia())
                .setParameter("ug", Principal.unidadeGestora).getResultList();
    }

    /** @return a UG do registro: a sua ou, sem ela, a do registro a que ele pertence (MapeamentoIndireto) */
    private static String caminhoUG(Class<?> classe) {
        // An own unidadeGestora field wins. Otherwise the first MapeamentoIndireto field whose
        // type declares one is used, and with neither the direct path is still returned.
        if (campo(classe, "unidadeGestora") != null) {
            return "e.unidadeGestora";
        }
        for (Field campo : classe.getDeclaredFields()) {
            if (campo.isAnnotationPresent(MapeamentoIndireto.class) && campo(campo.getType(), "unidadeGestora") != null) {
                return "e." + campo.getName() + ".unidadeGestora";
            }
        }
        return "e.unidadeGestora";
    }

    /**
     * Grava na pasta o arquivo da entidade com os seus registros da competência.
     *
     * @return a descrição do que foi gravado
     * @throws IllegalArgumentException quando um valor não cabe no seu campo
     */
    public String exportar(ClasseImportacao classeImportacao, File pasta) throws IOException, ReflectiveOperationException {
        // campos gives the positioned fields and registros the competence's records; both come
        // from the same entity class.
        List<Field> campos = campos(classeImportacao.getClasse());
        List<?> registros = registros(classeImportacao.getClasse());
        BigDecimal total = BigDecimal.ZERO;
        pasta.mkdirs();
        // OutputStreamWriter troca por '?' o caractere que não existe em ISO-8859-1
        try (Writer arquivo = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(pasta, classeImportacao.getNomeArquivo())), CHARSET))) {
            for (Object registro : registros) {
                // Every line has the width of the largest fim among the fields, so all lines in a
                // file have the same length.
                char[] linha = new char[tamanho(campos)];
                // Starting from blanks keeps empty fields and the gaps between fields as spaces.
                Arrays.fill(linha, ' ');
                // The UG code goes into columns 1 to 6; escrever throws if the code is longer than
                // 6 characters.
                escrever(linha, 1, 6, Principal.unidadeGestora.getCodigoUG(), CAMPO_UG);
                ((EntityTCE) registro).inicializaTransientes();
                for (Field campo : campos) {
                    Object valor = campo.get(registro);
                    MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
                    AtributoChave chave = campo.getAnnotation(AtributoChave.class);
                    // indireto finds the related object that an AtributoChave field's value can be
                    // taken from.
                    Field indireto = chave == null ? null : indireto(campo.getDeclaringClass(), chave.classeAlvo());
                    if (direto != null) {
                        // A direct mapping holds a related entity, and ler follows the mapping
                        // path through its getters to get the code to write.
                        valor = ler(valor, direto.mapeamento());
                    } else if (valor == null && indireto != null) {
                        // A key field that is null on the record is filled from the related
                        // object, read along the key's own mapping path.
                        valor = ler(indireto.get(registro), chave.mapeamento());
                    }
                    // The width is fim - inicio + 1; for example, inicio 7 and fim 22 give 16
                    // positions.
                    escrever(linha, inicio(campo), fim(campo), formatar(valor, fim(campo) - inicio(campo) + 1), nomeCampo(campo));
                }
                arquivo.write(linha);
                // Every line, including the last, ends with CR LF.
                arquivo.write("\r\n");
                // The total adds up the Somar field of every record written, for the summary
                // returned below.
                total = total.add(somar(registro));
            }
        }
        return classeImportacao.getDescricao() + " (" + classeImportacao.getNomeArquivo() + "): " + registros.size()
                + " registro(s), total " + new ConverterValor().convertForward(total);
    }

    /**
     * Lê o arquivo da entidade na pasta e grava os seus registros na competência, numa só transação: se uma linha
     * tiver erro, nada do arquivo é gravado.
     *
     * @param resultado recebe o que foi gravado ou os erros, por linha e campo
     * @return false quando o arquivo tinha erros
     */
    public boolean importar(ClasseImportacao classeImportacao, File pasta, StringBuilder resultado) throws IOException, ReflectiveOperationException {
        File arquivo = new File(pasta, classeImportacao.getNomeArquivo());
        resultado.append(classeImportacao.getDescricao()).append(" (").append(classeImportacao.getNomeArquivo()).append("): ");
        // A missing file is not an error: it is noted, and the method returns true with nothing
        // read.
        if (!arquivo.isFile()) {
            resultado.append("arquivo não encontrado.\n");
            return true;
        }
        List<Field> campos = campos(classeImportacao.getClasse());
        List<String> erros = new ArrayList<>();
        int gravados = 0;
        int numeroLinha = 0;
        BigDecimal total = BigDecimal.ZERO;
        // Emptying the cache and the persistence context keeps lookups and entities from an
        // earlier file out of this one.
        localizados.clear();
        em.clear();
        // One transaction covers the whole file, so records persisted from good lines can still be
        // discarded by the rollback below.
        em.getTransaction().begin();
        try (BufferedReader leitor = Files.newBufferedReader(arquivo.toPath(), CHARSET)) {
            String linha;
            while ((linha = leitor.readLine()) != null) {
                numeroLinha++;
                // Blank lines are skipped but still counted, so the line numbers in messages match
                // the file.
                if (linha.trim().isEmpty()) {
                    continue;
                }
                EntityTCE registro = classeImportacao.getClasse().getDeclaredConstructor().newInstance();
                String identificacao = "Linha " + numeroLinha + " (" + registro.montaIdentificadorRegistro(linha).trim() + ")";
                // The line is padded on the right with spaces up to the full width, so position
                // substrings work on short lines; for example, a 30-character line is widened to
                // 40 when the width is 40.
                List<String> errosLinha = ler(registro, String.format("%-" + tamanho(campos) + "s", linha), campos, identificacao + ", campo ");
                // The duplicate check runs only on records that were read without errors.
                if (errosLinha.isEmpty() && duplicado(registro)) {
                    errosLinha.add(identificacao + ": o registro já existe na competência");
                }
                erros.addAll(errosLinha);
                // A line with errors is not persisted, but reading goes on so that every line's
                // errors are reported.
                if (errosLinha.isEmpty()) {
                    em.persist(registro);
                    gravados++;
                    total = total.add(somar(registro));
                }
            }
            // Commit happens only when no line had an error; otherwise the finally block rolls
            // back everything persisted.
            if (erros.isEmpty()) {
                em.getTransaction().commit();
            }
        } catch (RuntimeException e) {
            // A runtime failure, for example from persist or commit, is reported against the last
            // line number read.
            erros.add("Linha " + numeroLinha + ": não foi possível gravar o registro (" + e.getMessage() + ")");
        } finally {
            // The rollback also runs when an IOException or a reflection exception leaves the
            // method.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
        }
        if (!erros.isEmpty()) {
            resultado.append("nada foi gravado, ").append(erros.size()).append(" erro(s):\n");
            erros.forEach(e -> resultado.append("   ").append(e).append("\n"));
            return false;
        }
        resultado.append(gravados).append(" registro(s) gravado(s), total ").append(new ConverterValor().convertForward(total)).append("\n");
        return true;
    }

    /**
     * Preenche o registro (da UG e da competência) com os campos da linha, localiza os seus relacionamentos e o valida.
     *
     * @return os erros, cada um começando por erro seguido do nomeCampo
     */
    private List<String> ler(EntityTCE registro, String linha, List<Field> campos, String erro) throws ReflectiveOperationException {
        List<String> erros = new ArrayList<>();
        // The line's first six characters must be the current UG's code; a mismatch is recorded
        // and reading continues.
        if (!linha.substring(0, 6).equals(Principal.unidadeGestora.getCodigoUG())) {
            erros.add(erro + CAMPO_UG + ": a linha é da UG '" + linha.substring(0, 6) + "', não da UG " + Principal.unidadeGestora.getCodigoUG());
        }
        // Key fields are grouped by target class in declaration order, so each group's path and
        // value arrays line up by index.
        Map<Class<?>, List<Field>> chaves = new LinkedHashMap<>();
        for (Field campo : campos) {
            // inicio and fim count from 1 and are inclusive; for example, 7..22 becomes
            // substring(6, 22), which is 16 characters.
            String texto = linha.substring(inicio(campo) - 1, fim(campo));
            MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
            try {
                // A direct mapping's text is converted to the type of the target's code, then
                // replaced by the entity that has that code.
                Object valor = converter(texto, direto == null ? campo.getType() : direto.typeParametroMapeamento());
                if (direto != null && valor != null) {
                    valor = localizar(direto.classeAlvo(), new String[] {direto.mapeamento()}, new Object[] {valor}, false);
                    if (valor == null) {
                        erros.add(erro + nomeCampo(campo) + ": não há " + direto.classeAlvo().getSimpleName() + " de código '" + texto.trim() + "'");
                    }
                }
                // The field is set even when no entity was found, so it ends up null next to the
                // recorded error.
                campo.set(registro, valor);
            } catch (RuntimeException | java.text.ParseException e) {
                erros.add(erro + nomeCampo(campo) + ": valor inválido '" + texto.trim() + "'");
            }
            AtributoChave chave = campo.getAnnotation(AtributoChave.class);
            if (chave != null) {
                chaves.computeIfAbsent(chave.classeAlvo(), c -> new ArrayList<>()).add(campo);
            }
        }
        for (Map.Entry<Class<?>, List<Field>> chave : chaves.entrySet()) {
            Field indireto = indireto(registro.getClass(), chave.getKey());
            List<Field> partes = chave.getValue();
            String[] caminhos = new String[partes.size()];
            Object[] valores = new Object[partes.size()];
            for (int i = 0; i < partes.size(); i++) {
                caminhos[i] = partes.get(i).getAnnotation(AtributoChave.class).mapeamento();
                valores[i] = partes.get(i).get(registro);
            }
            // The lookup runs only when at least one key part has a value. UGMapeamentoIndireto
            // limits the search to the current UG's records.
            if (indireto != null && Arrays.stream(valores).anyMatch(v -> v != null)) {
                Object alvo = localizar(chave.getKey(), caminhos, valores, indireto.isAnnotationPresent(UGMapeamentoIndireto.class));
                if (alvo == null) {
                    erros.add(erro + nomeCampo(indireto) + ": não há " + chave.getKey().getSimpleName() + " com estes dados");
                }
                indireto.set(registro, alvo);
            }
        }
        // The controller is given the record before the early return, so this happens even when
        // the line has errors.
        controller.setEntidade(registro);
        controller.initialize();
        if (!erros.isEmpty()) {
            return erros;
        }
        if (validator == null) {
            validator = Validation.buildDefaultValidatorFactory().getValidator();
        }
        // The property path names the entity field; if no field of that name is declared in the
        // class, nomeCampo returns an empty name.
        for (ConstraintViolation<EntityTCE> violacao : validator.validate(registro)) {
            String propriedade = violacao.getPropertyPath().toString();
            erros.add(erro + nomeCampo(campo(registro.getClass(), propriedade)) + ": " + violacao.getMessage());
        }
        return erros;
    }

    /** @return true quando a consulta naoDeveExistir da entidade encontra um registro igual (também um já lido do arquivo) */
    private boolean duplicado(EntityTCE registro) {
        // With no query from getNamedQuery, the record is never treated as a duplicate. Otherwise
        // a count above zero means the record already exists.
        Query naoDeveExistir = registro.getNamedQuery(registro, em);
        return naoDeveExistir != null && ((Number) naoDeveExistir.getSingleResult()).longValue() > 0;
    }

    /** @return o registro de classeAlvo cujas propriedades (caminhos) têm os valores; com daUG, só entre os da UG */
    private Object localizar(Class<?> classeAlvo, String[] caminhos, Object[] valores, boolean daUG) {
        // The cache key is a List of the class, daUG, the paths and the values; List equality is
        // element by element, so repeated lookups, including ones that found nothing, skip the
        // query.
        List<Object> chave = new ArrayList<>(Arrays.asList(classeAlvo, daUG));
        chave.addAll(Arrays.asList(caminhos));
        chave.addAll(Arrays.asList(valores));
        if (!localizados.containsKey(chave)) {
            StringBuilder jpql = new StringBuilder("select e from " + classeAlvo.getSimpleName() + " e where 1 = 1");
            for (int i = 0; i < caminhos.length; i++) {
                // A null value becomes "is null" instead of a parameter. For example, paths
                // {numero, ano} with values {15, null} give "1 = 1 and e.numero = :p0 and e.ano is
                // null".
                jpql.append(" and e.").append(caminhos[i]).append(valores[i] == null ? " is null" : " = :p" + i);
            }
            Query consulta = em.createQuery(jpql + (daUG ? " and e.unidadeGestora = :ug" : ""));
            for (int i = 0; i < caminhos.length; i++) {
                if (valores[i] != null) {
                    consulta.setParameter("p" + i, valores[i]);
                }
            }
            if (daUG) {
                consulta.setParameter("ug", Principal.unidadeGestora);
            }
            // Only the first match is kept.
            List<?> encontrados = consulta.setMaxResults(1).getResultList();
            localizados.put(chave, encontrados.isEmpty() ? null : encontrados.get(0));
        }
        return localizados.get(chave);
    }

    /**
     * Blank text gives null. For BigDecimal the digits are the unscaled value with two decimals,
     * so "0000000000150025" gives 1500.25 and "-000000000150025" gives -1500.25. Dates must be
     * exactly eight digits in ddMMyyyy, and strict parsing rejects a day 32 or a month 13. Any
     * other type keeps the trimmed text.
     */
    private static Object converter(String texto, Class<?> tipo) throws java.text.ParseException {
        String valor = texto.trim();
        if (valor.isEmpty()) {
            return null;
        } else if (tipo == BigDecimal.class) {
            return new BigDecimal(new BigInteger(valor), 2);
        } else if (tipo == Short.class) {
            return Short.valueOf(valor);
        } else if (tipo == Integer.class) {
            return Integer.valueOf(valor);
        } else if (tipo == Date.class) {
            SimpleDateFormat formato = new SimpleDateFormat("ddMMyyyy");
            formato.setLenient(false);
            if (!valor.matches("\\d{8}")) {
                throw new java.text.ParseException(valor, 0);
            }
            return formato.parse(valor);
        }
        return valor;
    }

    /**
     * null gives "", so the field stays blank. BigDecimal is rounded HALF_UP to two decimals and
     * its unscaled value is zero-padded; the minus sign takes one of the positions, so -1500.25 in
     * 16 gives "-000000000150025". Text is written as it is, left-aligned, with the blanks already
     * in the line after it.
     */
    private static String formatar(Object valor, int tamanho) {
        if (valor == null) {
            return "";
        } else if (valor instanceof BigDecimal) {
            return String.format("%0" + tamanho + "d", ((BigDecimal) valor).setScale(2, BigDecimal.ROUND_HALF_UP).unscaledValue());
        } else if (valor instanceof Number) {
            return String.format("%0" + tamanho + "d", valor);
        } else if (valor instanceof Date) {
            return new SimpleDateFormat("ddMMyyyy").format((Date) valor);
        }
        return valor.toString();
    }

    /** Põe o texto nas posições inicio..fim da linha; campos sobrepostos devem trazer os mesmos caracteres. */
    private static void escrever(char[] linha, int inicio, int fim, String texto, String nomeCampo) {
        // Blanks in the text never overwrite, and a non-blank character may only land on a blank
        // or on the same character. For example, "AB" over "A " gives "AB", but "AB" over "C "
        // throws.
        if (texto.length() > fim - inicio + 1) {
            throw new IllegalArgumentException("O campo " + nomeCampo + " tem " + (fim - inicio + 1) + " posições: o valor '" + texto + "' não cabe.");
        }
        for (int i = 0; i < texto.length(); i++) {
            char atual = linha[inicio - 1 + i];
            if (texto.charAt(i) != ' ' && atual != ' ' && atual != texto.charAt(i)) {
                throw new IllegalArgumentException("O campo " + nomeCampo + " ('" + texto + "') diverge do campo que ocupa as mesmas posições.");
            }
            if (texto.charAt(i) != ' ') {
                linha[inicio - 1 + i] = texto.charAt(i);
            }
        }
    }

    /** @return o valor da propriedade (caminho com pontos) lido pelos getters, ou null se alguma parte for nula */
    private static Object ler(Object objeto, String caminho) throws ReflectiveOperationException {
        // Each dot-separated part calls its getter; for example, "orgao.codigo" calls getOrgao()
        // and then getCodigo().
        for (String propriedade : caminho.split("\\.")) {
            if (objeto == null) {
                return null;
            }
            objeto = objeto.getClass().getMethod("get" + Character.toUpperCase(propriedade.charAt(0)) + propriedade.substring(1)).invoke(objeto);
        }
        return objeto;
    }

    /** @return os campos da entidade que os arquivos trazem (AtributoSimples, MapeamentoDireto e AtributoChave) */
    private static List<Field> campos(Class<?> classe) {
        List<Field> campos = new ArrayList<>();
        for (Field campo : classe.getDeclaredFields()) {
            // Fields with none of the three position annotations have inicio 0 and are left out.
            // setAccessible lets the private fields be read and set.
            if (inicio(campo) > 0) {
                campo.setAccessible(true);
                campos.add(campo);
            }
        }
        return campos;
    }

    /** @return o campo com MapeamentoIndireto do tipo classeAlvo, ou null */
    private static Field indireto(Class<?> classe, Class<?> classeAlvo) {
        for (Field campo : classe.getDeclaredFields()) {
            // The first MapeamentoIndireto field whose type equals classeAlvo exactly is returned.
            if (campo.isAnnotationPresent(MapeamentoIndireto.class) && campo.getType() == classeAlvo) {
                campo.setAccessible(true);
                return campo;
            }
        }
        return null;
    }

    private static Field campo(Class<?> classe, String nome) {
        try {
            // getDeclaredField searches only this class, not its superclasses.
            return classe.getDeclaredField(nome);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private static int tamanho(List<Field> campos) {
        // An entity with no positioned fields gives 6, which is just the UG columns.
        return campos.stream().mapToInt(ArquivoIntermediario::fim).max().orElse(6);
    }

    private static int inicio(Field campo) {
        AtributoSimples simples = campo.getAnnotation(AtributoSimples.class);
        MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
        AtributoChave chave = campo.getAnnotation(AtributoChave.class);
        // When a field has more than one annotation, AtributoSimples wins, then MapeamentoDireto,
        // then AtributoChave; a field with none gives 0.
        return simples != null ? simples.inicio() : direto != null ? direto.inicio() : chave != null ? chave.inicio() : 0;
    }

    private static int fim(Field campo) {
        AtributoSimples simples = campo.getAnnotation(AtributoSimples.class);
        MapeamentoDireto direto = campo.getAnnotation(MapeamentoDireto.class);
        AtributoChave chave = campo.getAnnotation(AtributoChave.class);
        // It is only called on fields taken from campos, which always carry one of the three
        // annotations.
        return simples != null ? simples.fim() : direto != null ? direto.fim() : chave.fim();
    }

    /** @return o nomeCampo das anotações do campo (de um MapeamentoIndireto, os das partes da sua chave) */
    private static String nomeCampo(Field campo) {
        if (campo == null) {
            return "";
        } else if (campo.isAnnotationPresent(AtributoSimples.class)) {
            return campo.getAnnotation(AtributoSimples.class).nomeCampo();
        } else if (campo.isAnnotationPresent(MapeamentoDireto.class)) {
            return campo.getAnnotation(MapeamentoDireto.class).nomeCampo();
        } else if (campo.isAnnotationPresent(AtributoChave.class)) {
            return campo.getAnnotation(AtributoChave.class).nomeCampo();
        }
        // A MapeamentoIndireto field has no name of its own, so the names of the key parts that
        // point to its type are joined with " / ". With no such parts, the field's Java name is
        // used.
        List<String> nomes = new ArrayList<>();
        for (Field parte : campo.getDeclaringClass().getDeclaredFields()) {
            AtributoChave chave = parte.getAnnotation(AtributoChave.class);
            if (chave != null && chave.classeAlvo() == campo.getType()) {
                nomes.add(chave.nomeCampo());
            }
        }
        return nomes.isEmpty() ? campo.getName() : String.join(" / ", nomes);
    }

    /** @return o valor do campo com Somar do registro (zero se não houver) */
    private static BigDecimal somar(Object registro) throws IllegalAccessException {
        // The first field marked Somar is read as a BigDecimal; a null value, or no such field,
        // counts as zero.
        for (Field campo : registro.getClass().getDeclaredFields()) {
            if (campo.isAnnotationPresent(Somar.class)) {
                campo.setAccessible(true);
                BigDecimal valor = (BigDecimal) campo.get(registro);
                return valor == null ? BigDecimal.ZERO : valor;
            }
        }
        return BigDecimal.ZERO;
    }
}
